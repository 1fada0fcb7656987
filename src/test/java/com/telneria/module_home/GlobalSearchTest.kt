/*
 * Drives global search through the Koin-provided SearchViewModel and HomeViewModel and checks the
 * result cards, the history and the hot-word rank. Each search observes the merged result LiveData
 * and blocks in settle until a value arrives, so one search finishes before the next starts. The
 * searches made earlier in a test feed the history and rank read later in that same test, so the
 * order of calls inside a test matters. The SignedIn rule provides the session these calls need.
 */
package com.telneria.module_home

import com.telneria.common.model.SearchHistoryItemModel
import com.telneria.module_home.model.ComSearchModel
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telneria.module_home.ui.home.activity.search.SearchActivity
import com.telneria.module_home.viewmodels.HomeViewModel
import com.telneria.module_home.viewmodels.SearchViewModel
import com.telneria.module_mine.SignedIn
import com.telneria.module_mine.settle
import com.telneria.xxp.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric

/**
 * Global search through the search page's view model, with the app's own Koin, against the
 * backend stand-in, signed in as Zhang: the merged result cards, then the history and hot words
 * the search page opens with.
 */
class GlobalSearchTest : AppTestHost() {

    @get:Rule
    val signedIn = SignedIn()

    /**
     * Runs one merged search and blocks until its LiveData delivers. The result is a list of
     * cards, and it is empty when nothing matches.
     */
    private fun search(keyword: String): List<ComSearchModel?> {
        var result: List<ComSearchModel?>? = null
        // observeForever needs no lifecycle owner, and the observer only stores the latest value
        // it receives.
        KoinJavaComponent.get(SearchViewModel::class.java).mergeSearch(keyword).observeForever { result = it }
        // A null result means the LiveData has not delivered yet. The !! below relies on settle
        // having seen a value.
        settle { result != null }
        return result!!
    }

    @Test
    fun aKeywordFindsColleaguesAndApprovalsInTheirCards() {
        // single() requires that the keyword produce exactly one card, so a match in any other
        // category would fail here.
        val contacts = search("李").single()
        assertEquals("相关联系人", contacts!!.cardTitle)
        assertEquals(listOf("李四"), contacts.data.map { it.userName })

        // Four of Zhang's approvals match; the card shows three of them.
        val approvals = search("申请").single()
        assertEquals("相关审批", approvals!!.cardTitle)
        // The size check pins how many approvals the card holds, not how many approvals match.
        assertEquals(3, approvals.data.size)
        assertTrue(approvals.data.all { it.processName.endsWith("申请") })

        // A keyword matching nothing yields no cards at all, rather than a card with empty data.
        assertTrue(search("赵六").isEmpty())
    }

    @Test
    fun searchesFillTheHistoryAndTheHotWords() {
        // Two searches for one word and one search for another give the counts checked below: 请假
        // twice and 李 once.
        search("请假")
        search("李")
        search("请假")
        val home = KoinJavaComponent.get(HomeViewModel::class.java)
        // Rereads the history on each call, so the call after the delete sees the new state.
        fun history(): List<SearchHistoryItemModel> {
            var items: List<SearchHistoryItemModel>? = null
            home.getSearchHistory().observeForever { items = it.data.pageData }
            settle { items != null }
            return items!!
        }
        var hot: List<String>? = null
        home.getSearchHotRank().observeForever { hot = it.data.map { h -> h.title } }
        settle { hot != null }
        // The word searched twice ranks first. 申请 is not searched in this test and is expected to
        // be absent from the rank.
        assertEquals("请假", hot!!.first())
        assertFalse("申请" in hot!!)

        val items = history()
        // Repeating a word merges it into one entry with timesCount 2 instead of adding a
        // duplicate row.
        assertEquals(listOf("请假" to 2, "李" to 1), items.map { it.content to it.timesCount })
        var deleted: Int? = null
        // items[1] is the 李 entry, and its numeric id is sent as a string. The answer's status
        // arriving marks the delete as finished.
        home.deleteSearchHistory(items[1].id.toString()).observeForever { deleted = it.status }
        settle { deleted != null }
        assertEquals(listOf("请假"), history().map { it.content })
    }

    @Test
    fun theOlderSearchPageListsTheHistoryAndTheHotWordsWithTheirCounts() {
        // Searching twice gives the rank row the count 2 that its 2人在搜 label shows.
        search("请假")
        search("请假")
        val page = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val history = page.findViewById<RecyclerView>(R.id.rv_history)
        val rank = page.findViewById<RecyclerView>(R.id.rv_rank)
        // Both lists fill asynchronously. One child each means the single word appears once in the
        // history and once in the rank.
        settle { history.childCount == 1 && rank.childCount == 1 }
        assertEquals("请假", history.getChildAt(0).findViewById<TextView>(R.id.tv_text).text.toString())
        assertEquals("请假", rank.getChildAt(0).findViewById<TextView>(R.id.tv_text).text.toString())
        assertEquals("2人在搜", rank.getChildAt(0).findViewById<TextView>(R.id.tv_count).text.toString())
        // A positive width and height means each view was laid out and is not gone.
        assertTrue("history can be cleared and folded", listOf(R.id.imv_back, R.id.iv_clean_history, R.id.iv_show_history)
            .all { page.findViewById<View>(it).width > 0 && page.findViewById<View>(it).height > 0 })
    }
}
