/*
 * Runs workSearch with an approval request for the keyword "申请", a role and a list of states, and
 * turns the rows into name-plus-state strings.
 */
package com.telneria.module_home

import com.telneria.module_home.model.SearchDataModel
import com.telneria.module_home.model.SearchWorkRequestModel
import com.telneria.module_home.viewmodels.SearchViewModel
import com.telneria.module_mine.SignedIn
import com.telneria.module_mine.settle
import com.telneria.xxp.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.koin.java.KoinJavaComponent

/** The search's 审批 page asks workSearch for Zhang's approvals by keyword, role and state. */
class ApprovalSearchTest : AppTestHost() {

    @get:Rule
    val signedIn = SignedIn()

    private fun search(role: String?, states: List<String>): List<String> {
        val request = SearchWorkRequestModel("approval", "申请", "").apply {
            manageChannel = role
            processStates = states
        }
        var rows: List<SearchDataModel>? = null
        // Only the first delivered list is used; settle stops once the observer has set rows.
        KoinJavaComponent.get(SearchViewModel::class.java).workSearch(request).observeForever { rows = it }
        settle { rows != null }
        // Rows with shopCardType 4 are left out. Each remaining row reads as its name followed by
        // its state, so a leave request in state 4 gives "请假申请4".
        return rows!!.filter { it.shopCardType != 4 }.map { it.processName + it.processState }
    }

    @Test
    fun theApprovalPageFindsTheUsersApprovalsByRoleAndState() {
        assertEquals(listOf("请假申请4", "采购申请4"), search("1", listOf("4")))
        assertEquals(listOf("出差申请3"), search("4", listOf("3")))
    }
}
