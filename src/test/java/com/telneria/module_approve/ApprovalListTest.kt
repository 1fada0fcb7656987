package com.telneria.module_approve

import com.telneria.module_approve.viewmodle.ApproveListViewModel
import com.telneria.module_approve.viewmodle.ApproveViewModel
import com.telneria.module_mine.SignedIn
import com.telneria.module_mine.settle
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.koin.java.KoinJavaComponent
import com.telneria.xxp.AppTestHost

/**
 * The approval channel against the backend stand-in, signed in as Zhang: Li's leave and purchase
 * requests wait for him, he has a trip approved, and he is copied on his own expense claim.
 */
class ApprovalListTest : AppTestHost() {

    @get:Rule
    val signedIn = SignedIn()

    private fun names(list: (ApproveViewModel) -> Unit): List<String?> {
        val vm = KoinJavaComponent.get(ApproveViewModel::class.java)
        list(vm)
        settle { vm.mListDataLiveData.value != null }
        return vm.mListDataLiveData.value!!.map { if (it!!.isEmpty) null else it.name }
    }

    @Test
    fun eachTabListsItsApprovalsNewestFirst() {
        assertEquals(listOf("请假申请", "采购申请"), names { it.queryWaitForApprovedList(1) })
        assertEquals(listOf("出差申请"), names { it.queryApprovedList(1) })
        assertEquals(listOf("报销申请"), names { it.queryCcListByMe(1) })
    }

    @Test
    fun anEmptyFirstPageShowsOnePlaceholderRow() {
        assertEquals(listOf<String?>(null), names { it.startTime = "2999-01-01"; it.queryWaitForApprovedList(1) })
    }

    @Test
    fun theChannelOpensOnTheFirstTabWithItemsAndListsItsTabs() {
        val vm = KoinJavaComponent.get(ApproveListViewModel::class.java)
        vm.getDatas()
        vm.jumpApprovalH5()
        settle { vm._getDataResult.value != null && vm.mNavList.isNotEmpty() }
        assertEquals(0, vm._getDataResult.value!!.peekContent())
        assertEquals(listOf("待我审批", "抄送我的", "我已审批"), vm.mNavList.map { it.name })

        // With nothing pending in the range, the done tab comes first.
        val later = KoinJavaComponent.get(ApproveListViewModel::class.java)
        later.startTime = "2000-01-01"
        later.endTime = java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date(System.currentTimeMillis() - 5 * 24 * 3600_000L))
        later.getDatas()
        settle { later._getDataResult.value != null }
        assertEquals(1, later._getDataResult.value!!.peekContent())
    }
}
