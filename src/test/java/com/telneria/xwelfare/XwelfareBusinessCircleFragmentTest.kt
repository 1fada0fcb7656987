/*
 * Puts XwelfareBusinessCircleFragment in a bare FragmentActivity after the test login, starts its
 * refresh by calling reFreshData directly, then idles so the server's reply is bound before
 * anything is read. The first test checks paging through the refresh layout's load-more. The
 * second reads window positions of each row's title and pictures to check the three layouts: one
 * picture beside the title, three pictures under it, or no picture at all.
 */
package com.telneria.xwelfare

import androidx.fragment.app.FragmentActivity
import com.telneria.base.H5LinesTestLogin
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The welfare home's business circle tab pages its news: a refresh shows the first page, loading
 * more asks for the next page and appends it (here empty: all four news fit on the first page).
 */
@RunWith(RobolectricTestRunner::class)
class XwelfareBusinessCircleFragmentTest {

    @Test
    fun loadMoreAppendsTheNextPageOnly() {
        // The login comes before the fragment exists, so its first request is made signed in.
        H5LinesTestLogin.login()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val news = XwelfareBusinessCircleFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, news).commitNow()
        news.reFreshData()
        H5LinesTestLogin.idle()
        assertEquals(4, news.mRecyclerView.adapter!!.itemCount)

        // autoLoadMore fires the layout's load-more path; isLoadMore being true shows the fragment
        // took it, and the count staying at 4 shows the empty second page was appended rather than
        // the first page again (which would give 8).
        news.mRefreshLayout.autoLoadMore()
        H5LinesTestLogin.idle()
        assertEquals(true, news.isLoadMore)
        assertEquals(4, news.mRecyclerView.adapter!!.itemCount)
    }

    @Test
    fun aNewsRowShowsItsPicturesBesideOrUnderTheTitleAndATextOnlyRowNone() {
        H5LinesTestLogin.login()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val news = XwelfareBusinessCircleFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, news).commitNow()
        news.reFreshData()
        H5LinesTestLogin.idle()
        val rows = news.mRecyclerView
        val first = rows.findViewHolderForAdapterPosition(0)!!.itemView
        val title = first.findViewById<TextView>(R.id.xwe_business_tv_title)
        val picture = first.findViewById<View>(R.id.xwe_business_iv_one)
        assertEquals("园区食堂新窗口开业", title.text.toString())
        // Left edge in window coordinates; x(picture) >= x(title) + title.width means the picture
        // starts where the title ends or further right.
        val x = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[0] }
        assertTrue("the picture stands right of the title", picture.width > 0 && picture.height > 0 && x(picture) >= x(title) + title.width)
        // 周边停车场收费调整 is text only.
        val text = rows.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("周边停车场收费调整", text.findViewById<TextView>(R.id.xwe_business_tv_title).text.toString())
        // A text-only row hides even the first picture view.
        assertEquals(View.GONE, text.findViewById<View>(R.id.xwe_business_iv_one).visibility)
        // 冬季团购开始报名 has three pictures, side by side under its title.
        val three = rows.findViewHolderForAdapterPosition(1)!!.itemView
        val pictures = listOf(R.id.xwe_business_iv_one, R.id.xwe_business_iv_two, R.id.xwe_business_iv_three).map { three.findViewById<View>(it) }
        val y = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        // zipWithNext pairs pictures one-two and two-three: each has a size, the next starts at or
        // past its right edge, and both share a top; finally the first picture's top is at or
        // below the title's bottom.
        assertTrue("three pictures in a row under the title", pictures.zipWithNext().all { (a, b) -> a.width > 0 && a.height > 0 && x(b) >= x(a) + a.width && y(b) == y(a) } &&
                y(pictures[0]) >= y(three.findViewById(R.id.xwe_business_tv_title)) + three.findViewById<View>(R.id.xwe_business_tv_title).height)
    }
}
