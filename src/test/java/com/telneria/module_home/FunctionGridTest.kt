package com.telneria.module_home

import com.telneria.common.db.data.ComUsedAddListModel
import com.telneria.module_home.ui.home.activity.commonly.AllCommonlyUsedActivity
import com.telneria.module_mine.SignedIn
import com.telneria.module_mine.settle
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import com.telneria.xxp.AppTestHost

/**
 * The function grid's "all services" page (AllCommonlyUsedActivity; its route group waits on other screens), signed in as
 * Zhang against the backend stand-in: his common services first, then each function group.
 */
class FunctionGridTest : AppTestHost() {

    @get:Rule
    val signedIn = SignedIn()

    @Test
    fun thePageListsTheCommonServicesAndEveryGroup() {
        val page = Robolectric.buildActivity(AllCommonlyUsedActivity::class.java).setup().get()
        settle { page.mListData.isNotEmpty() }
        val groups = page.mListData.map { it as ComUsedAddListModel }
        assertEquals(listOf("常用服务", "办公", "业务", "生活"), groups.map { it.name })
        assertEquals(listOf("考勤打卡", "审批列表", "发起审批", "视频会议"), groups[0].functionList.map { it.name })
        assertEquals(listOf("薪福利", "钱包"), groups[3].functionList.map { it.name })
    }
}
