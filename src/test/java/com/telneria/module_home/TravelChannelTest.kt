package com.telneria.module_home

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.telneria.base.H5LinesTestLogin
import com.telneria.common.utils.SPreference
import com.telneria.module_home.model.ChannelData
import com.telneria.module_home.model.EditChannelRequestModel
import com.telneria.module_home.ui.home.fragment.XCLFragment
import com.telneria.module_home.viewmodels.AddHomeViewModel
import com.telneria.module_home.viewmodels.HomeViewModel
import com.telneria.module_mine.await
import com.telneria.module_mine.settle
import com.telneria.xtravel.R
import com.telneria.xxp.AppHost
import com.telneria.xxp.BackendTestHost
import com.telneria.xxp.GalaxyApplication
import com.telneria.xxp.MainActivity
import com.telneria.xxp.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The home channel "travel" (XCLFragment, the page the channel pager gives that code), after a
 * signed-in start against the backend stand-in: the channel trades its ticket for the travel line's
 * tokens and shows the travel page, which lists the special flights the travel server offers.
 */
class TravelChannelTest : BackendTestHost() {

    @Test
    fun theChannelSignsInOnTheTravelLineAndShowsTheTravelPage() {
        val zhang = backend.store.users.getValue("13800000001")
        val session = backend.store.login(zhang)
        SPreference.getPreference().edit().putBoolean("is_agree_privacy", true).putBoolean("is_already_show_guide", true)
            .putBoolean("is_login", true).putString("info_user_token", session.token)
            .putString("info_user_refresh_token", session.refreshToken).putString("user_id", zhang.id).commit()
        // a later start: consent was given, so the application starts the SDKs (the H5 lines) itself
        GalaxyApplication.mGalaxyApplication.initSdk()
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        AppHost.next(MainActivity::class.java)
        H5LinesTestLogin.callsInPlace()

        AddHomeViewModel().await {
            editChannelList(EditChannelRequestModel(data = listOf("201", "202", "203", "204", "210").mapIndexed { i, id -> ChannelData(i, id) }, serviceType = 5))
        }
        val home = KoinJavaComponent.get(HomeViewModel::class.java)
        home.getShowChannelList(false)
        settle { home.updateEvent.value != null }

        val channel = XCLFragment()
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, channel).commitNow()
        settle { channel.fragmentV2?.view != null }
        H5LinesTestLogin.idle()
        val page = channel.fragmentV2!!.requireView()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.ll_plane).visibility)
        assertTrue(page.findViewById<RecyclerView>(R.id.rv_plane).adapter!!.itemCount > 0)
    }
}
