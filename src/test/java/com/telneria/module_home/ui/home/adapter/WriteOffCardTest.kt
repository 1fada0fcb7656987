package com.telneria.module_home.ui.home.adapter

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.telneria.common.h5.model.DynamicsAppSample
import com.telneria.module_card.model.CardListModel
import com.telneria.module_home.R
import com.telneria.xxp.AppHost
import com.telneria.xxp.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The recommend feed's write-off card (moduleId 2010) in the feed's own adapter: it shows the order
 * waiting to be written off, and its "more" button opens that order's page in its channel, in the
 * app's web view.
 */
class WriteOffCardTest : AppTestHost() {

    private val card = """{"moduleId":"2010","moduleInfo":[{"topTitle":"额度","title":"待核销订单","updateTime":"2026-12-15 09:00:00",
        "contentInfo":{"extendInfo":{"extendMap":{"orderNo":"O-1","channelCode":"xsh","clientId":"c9","orderType":"3",
        "mrchName":"湖畔餐厅","name":"工作餐","orderAmount":"58.00","orderNum":"2"}}}}]}"""

    @Test
    fun theCardShowsItsOrderAndOpensItInItsChannel() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "feed").commitNow()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        list.adapter = RecommendCardAdapter(fragment).apply { setList(listOf(Gson().fromJson(card, CardListModel::class.java))) }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        val row = list.getChildAt(0)
        assertEquals("湖畔餐厅", row.findViewById<TextView>(R.id.tv_store_name3).text)
        // The count shows orderNum plus one.
        assertEquals("共3张", row.findViewById<TextView>(R.id.tv_more3).text)

        row.findViewById<LinearLayout>(R.id.ll_more3).performClick()
        // ARouter hands the route to its interceptors on its own threads, then starts the page.
        val page = AppHost.await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        val url = (page.getSerializableExtra("H5WebActivity.DYNAMICSAPPSAMPLE") as DynamicsAppSample).url
        assertTrue(url, url.contains("h5/xsh/order/detail?orderNo=O-1&orderType=3&clientId=c9&isUsed=0"))
    }
}
