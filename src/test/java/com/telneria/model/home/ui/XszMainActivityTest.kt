package com.telneria.model.home.ui

import android.Manifest
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.platform.http.code.entity.Company
import com.platform.http.code.entity.User
import com.telneria.lib.common.RoutePath
import com.telneria.lib.common.module_base.XszInitUtils
import com.telneria.model.home.R
import com.telneria.model.idle
import com.telneria.model.routeStarted
import com.telneria.model.home.XszHomeFragment
import com.telneria.module_mine.MineFragment
import com.telneria.module_mine.SignedIn
import com.telneria.xinyou.uikit.ui.im.fragment.XYHomeFragment
import com.telneria.xinyoulib.ChatBackend
import com.telneria.xinyoulib.common.XYGlobalVariables
import com.telneria.xinyoulib.common.XinFriend
import com.telneria.xinyoulib.common.api.RouteCreator
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.telneria.xxp.AppTestHost

/**
 * The xsz main screen (/home/XszMainActivity), which no screen of the app opens: its home, chat and
 * me tabs, and the chat's refresh, which renews the chat's sign-in with an xsz chat ticket.
 * The chat's calls run in place.
 */
class XszMainActivityTest : AppTestHost() {

    @get:Rule
    val signedIn = SignedIn()

    private val chat get() = ChatBackend.backend

    @Before
    fun start() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Location is granted, so the screen locates at once instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        XszInitUtils.getInstance().init(RuntimeEnvironment.getApplication())
        // The chat talks to the run's one chat backend (its HTTP client is built once).
        val zhang = chat.store.users["13800000001"]!!
        XinFriend.init(RuntimeEnvironment.getApplication(), 1, 151, "5.14.23", false, true)
        RouteCreator.initImInfo(Company().apply { compId = zhang.mainCompanyId }, User().apply { userId = zhang.id; userName = zhang.name })
        XYGlobalVariables.share().saveAccessToken(chat.store.login(zhang).token)
    }

    @After
    fun reset() {
        RxJavaPlugins.reset()
    }

    private fun open(): XszMainActivity {
        ARouter.getInstance().build(RoutePath.Main).navigation(RuntimeEnvironment.getApplication())
        val intent = routeStarted()
        val activity = Robolectric.buildActivity(XszMainActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    private fun XszMainActivity.shown(): Fragment =
        supportFragmentManager.fragments.single { it.id == R.id.frameLayout_main && !it.isHidden }

    @Test
    fun theTabsShowTheXszHomeTheChatAndTheMinePage() {
        val main = open()
        assertTrue(main.shown() is XszHomeFragment)
        // The chosen tab shows its animation in place of its button.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.lottie_home).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.tab_home).visibility)

        main.findViewById<View>(R.id.tab_IM).performClick()
        idle()
        assertTrue(main.shown() is XYHomeFragment)
        assertEquals(View.GONE, main.findViewById<View>(R.id.lottie_home).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tab_home).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.lottie_IM).visibility)

        main.findViewById<View>(R.id.tab_my).performClick()
        idle()
        assertTrue(main.shown() is MineFragment)
    }

    @Test
    fun theChatsRefreshSignsTheChatInAgainWithANewTicket() {
        val main = open()
        main.findViewById<View>(R.id.tab_IM).performClick()
        idle()
        val before = XYGlobalVariables.share().obtainAccessToken()
        main.findViewById<View>(com.telneria.xinyou.uikit.R.id.btn_refresh).performClick()
        idle()
        val after = XYGlobalVariables.share().obtainAccessToken()
        assertNotEquals(before, after)
        // The new token is the backend's session of the same user.
        assertEquals(chat.store.users["13800000001"]!!.id, chat.store.session(after)!!.user.id)
    }
}
