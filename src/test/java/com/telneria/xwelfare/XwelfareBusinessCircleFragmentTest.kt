package com.telneria.xwelfare

import androidx.fragment.app.FragmentActivity
import com.telneria.base.H5LinesTestLogin
import org.junit.Assert.assertEquals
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
        H5LinesTestLogin.login()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val news = XwelfareBusinessCircleFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, news).commitNow()
        news.reFreshData()
        H5LinesTestLogin.idle()
        assertEquals(4, news.mRecyclerView.adapter!!.itemCount)

        news.mRefreshLayout.autoLoadMore()
        H5LinesTestLogin.idle()
        assertEquals(true, news.isLoadMore)
        assertEquals(4, news.mRecyclerView.adapter!!.itemCount)
    }
}
