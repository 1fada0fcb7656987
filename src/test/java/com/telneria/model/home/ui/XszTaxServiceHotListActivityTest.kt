package com.telneria.model.home.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telneria.common.h5.model.DynamicsAppSample
import com.telneria.model.XszSignedIn
import com.telneria.model.home.R
import com.telneria.model.idle
import com.telneria.model.routeStarted
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The hot tax-service articles (XszTaxServiceHotListActivity, which no screen of the app opens)
 * after the xsz login: the company's most read articles, each in the row of its pictures, and an
 * article opening its page. The xsz calls run in place.
 */
@RunWith(RobolectricTestRunner::class)
class XszTaxServiceHotListActivityTest {

    @get:Rule
    val xsz = XszSignedIn()

    @Before
    fun start() = xsz.login()

    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 6000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theMostReadArticlesComeFirstAndOneOpensItsPage() {
        val activity = Robolectric.buildActivity(XszTaxServiceHotListActivity::class.java).setup().get()
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView_tax_service_hot)
        assertEquals(3, list.adapter!!.itemCount)
        // Most read first; three pictures, one picture and none each get their row.
        val first = list.row(0)
        assertEquals("年终奖计税方式怎么选", first.text(R.id.tv_title))
        assertEquals("浏览 980", first.text(R.id.tv_browse_count))
        assertTrue(first.text(R.id.tv_title_hint).startsWith("薪税服务  "))
        assertTrue(first.findViewById<View>(R.id.iv_cover3) != null)
        assertTrue(list.row(1).findViewById<View>(R.id.iv_cover) != null)
        assertEquals("外出补贴的发放规则", list.row(2).text(R.id.tv_title))
        assertEquals(null, list.row(2).findViewById<View>(R.id.iv_cover))
        // The share button stays hidden on the list.
        assertEquals(View.GONE, first.findViewById<View>(R.id.iv_delete).visibility)

        first.performClick()
        idle()
        val page = routeStarted()
        val sample = page.getSerializableExtra("H5WebActivity.DYNAMICSAPPSAMPLE") as DynamicsAppSample
        assertTrue(sample.url!!.endsWith("galaxy-h5/article-detail?newsId=102"))
    }
}
