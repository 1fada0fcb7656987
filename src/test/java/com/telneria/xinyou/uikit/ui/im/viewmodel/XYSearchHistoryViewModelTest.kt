/*
 * Runs against the real XinYouDatabase for user search-u1, released before and after each test so
 * each test opens it afresh. One view model inserts three entries, one of them a repeated text,
 * and records every list its add listener reports. A second view model then reads the persisted
 * list and deletes by text.
 */
package com.telneria.xinyou.uikit.ui.im.viewmodel

import com.platform.http.code.entity.User
import com.telneria.xinyoulib.common.XYGlobalVariables
import com.telneria.xinyoulib.common.XinFriend
import com.telneria.xinyoulib.db.XinYouDatabase
import com.telneria.xinyoulib.db.entity.XYSearchHistory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The chat search history: each text once, kept in the user's chat database, removed on request. */
@RunWith(RobolectricTestRunner::class)
class XYSearchHistoryViewModelTest {

    @Before
    fun signIn() {
        XinFriend.init(RuntimeEnvironment.getApplication(), 1, 151, "5.14.23", false, true)
        // Released before the user is saved, so the next open uses this user's database and not
        // one left open by an earlier test.
        XinYouDatabase.releaseDatabase()
        XYGlobalVariables.share().saveUserInfo(User().apply { userId = "search-u1" })
    }

    @After
    fun close() = XinYouDatabase.releaseDatabase()

    private fun names(list: List<XYSearchHistory>?) = list!!.map { it.searchContent }

    @Test
    fun aTextIsKeptOnceAndRemovedWhenAsked() {
        val model = XYSearchHistoryViewModel(RuntimeEnvironment.getApplication())
        assertTrue(model.obtainAllSearchHistory().value!!.isEmpty())
        val added = mutableListOf<List<String>>()
        model.setXYSearchHistoryListAddListener { added.add(names(it)) }
        model.insertSearchHistory(XYSearchHistory("合同", 1))
        model.insertSearchHistory(XYSearchHistory("报销", 2))
        // The repeated text adds nothing: the listener fires only twice and keeps first-insert
        // order. This entry's number, 3, differs from the first, so duplicates are found by text.
        model.insertSearchHistory(XYSearchHistory("合同", 3))
        assertEquals(listOf(listOf("合同"), listOf("合同", "报销")), added)

        val again = XYSearchHistoryViewModel(RuntimeEnvironment.getApplication())
        assertEquals(listOf("合同", "报销"), names(again.obtainAllSearchHistory().value))
        // Deletion matches by text: the entry passed has number 0, unlike the stored 1, and is
        // still removed.
        assertTrue(again.deleteAllSearchHistory(listOf(XYSearchHistory("合同", 0))))
        assertEquals(listOf("报销"), names(again.obtainAllSearchHistory().value))
    }
}
