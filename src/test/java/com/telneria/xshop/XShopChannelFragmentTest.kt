package com.telneria.xshop

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telneria.base.H5LinesTestLogin
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Shop job "shop goods": a mall channel's page lists the channel's goods under its header, and
 * loading more goes on from where the last page ended until a page comes empty.
 */
@RunWith(RobolectricTestRunner::class)
class XShopChannelFragmentTest {

    @Test
    fun pagesThroughTheChannelsGoods() {
        H5LinesTestLogin.login()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val channel = XShopChannelFragment("11")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, channel).commitNow()
        H5LinesTestLogin.idle()

        val list = channel.requireView().findViewById<RecyclerView>(R.id.xshop_rcv_data_list)
        // The header, then the first page of the channel's goods.
        assertEquals(3, list.adapter!!.itemCount)
        val refresh = channel.requireView().findViewById<SmartRefreshLayout>(R.id.xshop_channel_refresh_layout)
        refresh.autoLoadMore()
        H5LinesTestLogin.idle()
        assertEquals(4, list.adapter!!.itemCount)
        refresh.autoLoadMore()
        H5LinesTestLogin.idle()
        assertEquals(4, list.adapter!!.itemCount)
    }

    @Test
    fun aReCreatedPageKeepsItsChannel() {
        H5LinesTestLogin.login()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, XShopChannelFragment("11")).commitNow()
        controller.recreate()
        H5LinesTestLogin.idle()
        val channel = controller.get().supportFragmentManager.fragments.filterIsInstance<XShopChannelFragment>().single()
        assertEquals(3, channel.requireView().findViewById<RecyclerView>(R.id.xshop_rcv_data_list).adapter!!.itemCount)
    }
}
