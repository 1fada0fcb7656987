package com.telneria.module_home

import androidx.appcompat.app.AppCompatActivity
import com.telneria.base.H5RegisterHelper
import com.telneria.module_home.model.ChannelData
import com.telneria.module_home.model.EditChannelRequestModel
import com.telneria.module_home.ui.home.fragment.FwelfareFragment
import com.telneria.module_home.viewmodels.AddHomeViewModel
import com.telneria.module_home.viewmodels.HomeViewModel
import com.telneria.module_mine.SignedIn
import com.telneria.module_mine.await
import com.telneria.module_mine.settle
import com.telneria.xwelfare.XwelfareHomeFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.time.Duration
import com.telneria.xxp.AppTestHost

/**
 * The home channel "welfare" (FwelfareFragment, the page the channel pager gives that code),
 * signed in as Zhang against the backend stand-in: the channel trades a ticket for the shop line's
 * tokens and shows the welfare home, which then loads his modules.
 */
class WelfareChannelTest : AppTestHost() {

    @get:Rule
    val signedIn = SignedIn()

    @Test
    fun theChannelSignsInOnTheShopLineAndShowsTheWelfareHome() {
        // The H5 lines as GalaxyApplication.initH5 sets them up.
        H5RegisterHelper.getInstance().setEnvironment(0).init(RuntimeEnvironment.getApplication())
        // Zhang adds the channel; the Home tab loads his channels.
        AddHomeViewModel().await {
            editChannelList(EditChannelRequestModel(data = listOf("201", "202", "203", "204", "209").mapIndexed { i, id -> ChannelData(i, id) }, serviceType = 5))
        }
        val home = KoinJavaComponent.get(HomeViewModel::class.java)
        home.getShowChannelList(false)
        settle { home.updateEvent.value != null }

        val channel = FwelfareFragment()
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, channel).commitNow()
        settle { channel.fragment != null }
        assertEquals(listOf(channel.fragment), channel.childFragmentManager.fragments.filterIsInstance<XwelfareHomeFragment>())
        // Signed in on the line, its first tab lists the modules the server gives him.
        val modules = { channel.fragment!!.xWelfareMainFragment?.mRecyclerView?.adapter?.itemCount ?: 0 }
        settle(Duration.ofMillis(50)) { modules() > 0 }
        assertEquals(8, modules())
    }
}
