/*
 * Checks that the mall channel signs in on the shop line and shows the mall page. The steps follow
 * a fixed order: the H5 lines are initialised and H5LinesTestLogin is prepared first. Next, the
 * channel list is saved with 208 added and the Home tab reloads it, and only then is ShopFragment
 * attached to a bare activity. The test waits until the channel's inner mall page has a view, lets
 * H5LinesTestLogin finish with idle, and then reads the mall home's section list.
 */
package com.telneria.module_home

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.telneria.base.H5LinesTestLogin
import com.telneria.base.H5RegisterHelper
import com.telneria.module_home.model.ChannelData
import com.telneria.module_home.model.EditChannelRequestModel
import com.telneria.module_home.ui.home.fragment.ShopFragment
import com.telneria.module_home.viewmodels.AddHomeViewModel
import com.telneria.module_home.viewmodels.HomeViewModel
import com.telneria.module_mine.SignedIn
import com.telneria.module_mine.await
import com.telneria.module_mine.settle
import com.telneria.xshop.R
import com.telneria.xshop.XShopParentFragment
import com.telneria.xshop.model.IndexMultipleItem
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.telneria.xxp.AppTestHost

/**
 * The home channel "mall" (ShopFragment, the page the channel pager gives that code), signed in as
 * Zhang against the backend stand-in: the channel trades a ticket for the shop line's tokens and
 * shows the mall page, whose home then loads its sections.
 */
class MallChannelTest : AppTestHost() {

    @get:Rule
    val signedIn = SignedIn()

    @Test
    fun theChannelSignsInOnTheShopLineAndShowsTheMall() {
        // setEnvironment is called before init, following the order of the chain.
        H5RegisterHelper.getInstance().setEnvironment(0).init(RuntimeEnvironment.getApplication())
        H5LinesTestLogin.callsInPlace()
        // 208 is saved among the channels before the Home tab reloads them below.
        AddHomeViewModel().await {
            editChannelList(EditChannelRequestModel(data = listOf("201", "202", "203", "204", "208").mapIndexed { i, id -> ChannelData(i, id) }, serviceType = 5))
        }
        val home = KoinJavaComponent.get(HomeViewModel::class.java)
        home.getShowChannelList(false)
        settle { home.updateEvent.value != null }

        val channel = ShopFragment()
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, channel).commitNow()
        // fragment is the channel's inner page, and its view existing means that page was created
        // and attached.
        settle { channel.fragment?.view != null }
        // Exactly one XShopParentFragment is a child, and it is the same object the channel's
        // fragment field holds.
        assertEquals(listOf(channel.fragment), channel.childFragmentManager.fragments.filterIsInstance<XShopParentFragment>())
        H5LinesTestLogin.idle()
        @Suppress("UNCHECKED_CAST")
        val rows = channel.fragment!!.requireView().findViewById<RecyclerView>(R.id.xshop_main_rcvlist).adapter as BaseQuickAdapter<IndexMultipleItem, *>
        // After the login work finishes, the mall home holds five sections with item types 0 to 4,
        // in that order.
        assertEquals(listOf(0, 1, 2, 3, 4), rows.data.map { it.itemType })
    }
}
