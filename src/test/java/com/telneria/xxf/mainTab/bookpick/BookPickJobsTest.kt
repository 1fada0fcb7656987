package com.telneria.xxf.mainTab.bookpick

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.CrmJobs
import com.telneria.xxf.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** CRM job "pick people": the people picker's 搜索 lists the colleague typed, with the pick bar under the list. */
@RunWith(RobolectricTestRunner::class)
class BookPickJobsTest {

    @get:Rule
    val inPlace = CrmJobs.inPlace()

    @Test
    fun thePickersSearchListsTheColleagueTyped() {
        CrmJobs.login()
        val page = CrmJobs.open(BookPickFragment.newInstance(null, false, null, 0, false, true, false))
        CrmJobs.find(page, BookPickFragment::class.java).requireView().findViewById<View>(R.id.btn_search).performClick()
        val search = CrmJobs.find(page, BookPickSearchFragment::class.java).requireView()
        search.findViewById<EditText>(R.id.et_search).setText("张三")
        // The box sends what was typed once it has rested 300 ms (of real time).
        val rows = search.findViewById<RecyclerView>(R.id.search_recyclerview)
        CrmJobs.settled { (rows.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
        assertEquals("张三", CrmJobs.row(rows, 0).findViewById<TextView>(R.id.tv_book_name).text.toString())
        val confirm = search.findViewById<View>(R.id.tv_pick_confirm)
        assertTrue("确定 has a size a finger can tap", confirm.width > 0 && confirm.height > 0)
    }
}
