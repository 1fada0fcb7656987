/*
 * Drives the app's launch path under Robolectric and checks the preferences and screens each step
 * leaves behind. Each test starts SplashActivity from a launcher intent and idles the main looper,
 * then takes each following screen with AppHost.next. BackendTestHost supplies backend, whose
 * store holds the users, makes sessions and moves its clock on demand. Preferences are read
 * through prefs, so each assertion sees what the app has written by that point.
 */
package com.telneria.xxp

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import backend.Store
import com.telneria.common.router.ARouterLauncher
import com.telneria.common.utils.SPreference
import com.telneria.module_login.activity.LoginActivity
import com.telneria.module_login.welcome.GuideActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The program's start, as the launcher starts it: GalaxyApplication, then SplashActivity with the
 * privacy consent, the guide, password login against the backend stand-in, and the main screen
 * with its bottom tabs.
 */
class StartTest : BackendTestHost() {

    companion object {
        /**
         * Lists the tree in pre-order: a group before its children, and children by index.
         * VersionCheckTest uses it too, to search dialog windows.
         */
        fun views(v: View): List<View> =
            listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
    }

    /**
     * A getter, so every use fetches SPreference's current preferences rather than a copy held by
     * the test.
     */
    private val prefs get() = SPreference.getPreference()

    /**
     * Idling the main looper after setup runs the work the splash posted, so the consent dialog is
     * already showing when the tests look for the latest dialog.
     */
    private fun launch() = Robolectric.buildActivity(
        SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    ).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun firstStartAsksConsentShowsTheGuideAndLogsInToTheMainTabs() {
        launch()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_agree).performClick()
        assertTrue(prefs.getBoolean("is_agree_privacy", false))

        val guide = AppHost.next(GuideActivity::class.java)
        // Item 2 is the third page, which holds the text searched for below; the idle lets the
        // pager settle on it first.
        guide.findViewById<ViewPager>(R.id.viewPager).currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        // The matching TextView is not what gets clicked: its parent is.
        val last = views(guide.window.decorView)
            .first { it is TextView && it.text == guide.getString(R.string.shell_guide_three) }
        (last.parent as View).performClick()

        val login = AppHost.next(LoginActivity::class.java)
        // a first login opens in SMS-code mode
        login.findViewById<View>(R.id.tv_password_login).performClick()
        login.findViewById<EditText>(R.id.et_phone).setText("13800000001")
        login.findViewById<EditText>(R.id.et_password).setText("Passw0rd!")
        login.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        login.findViewById<View>(R.id.btn_code).performClick()

        val main = AppHost.next(MainActivity::class.java)
        assertTrue(prefs.getBoolean("is_login", false))
        val tabs = main.findViewById<BottomTabView>(R.id.layout_tab)
        assertEquals(listOf("首页", "薪友", "薪圈", "我的"), (0 until tabs.childCount).map { (tabs.getChildAt(it) as TextView).text.toString() })
        assertTrue(tabs.getChildAt(0).isSelected)

        tabs.getChildAt(3).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(tabs.getChildAt(3).isSelected)
        assertFalse(tabs.getChildAt(0).isSelected)
        // The page opened by the fourth tab is found by this fragment tag.
        assertNotNull(main.supportFragmentManager.findFragmentByTag("bottom_tab_124"))
    }

    @Test
    fun declinedConsentClosesTheAppAndAsksAgainNextStart() {
        val splash = launch()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_disagree).performClick()
        assertTrue(splash.isFinishing)
        assertFalse(prefs.getBoolean("is_agree_privacy", false))
        // Declining finishes the splash without starting any other screen.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun aSessionPastItsRefreshGoesBackToLogin() {
        // The session is made in the store directly, and the preferences are written as an earlier
        // signed-in start would leave them.
        val session = backend.store.login(backend.store.users["13800000001"]!!)
        prefs.edit().putBoolean("is_agree_privacy", true).putBoolean("is_already_show_guide", true)
            .putBoolean("is_login", true).putString("info_user_token", session.token)
            .putString("info_user_refresh_token", session.refreshToken).commit()
        // One unit past REFRESH_TTL, so the refresh token has just expired.
        backend.store.advance(Store.REFRESH_TTL + 1)

        launch()
        // MainActivity still opens first; LoginActivity follows once the refresh is refused.
        AppHost.next(MainActivity::class.java)
        AppHost.next(LoginActivity::class.java)
        assertFalse(prefs.getBoolean("is_login", false))
    }

    @Test
    fun aLoginAskedForWhileTheLoginScreenIsOpenGoesToThatScreen() {
        // the main screen signs out and opens the login once for each call that failed on an expired token
        ARouterLauncher.launcherLoginActivity()
        AppHost.next(LoginActivity::class.java)
        ARouterLauncher.launcherLoginActivity()
        AppHost.awaitQuiet()
        // A null next activity means the second request started no new LoginActivity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
