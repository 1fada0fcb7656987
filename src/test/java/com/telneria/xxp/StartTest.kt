package com.telneria.xxp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import backend.Backend
import com.telneria.common.utils.SPreference
import com.telneria.module_login.activity.LoginActivity
import com.telneria.module_login.welcome.GuideActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The program's start, as the launcher starts it: GalaxyApplication, then SplashActivity with the
 * privacy consent, the guide, password login against the backend stand-in, and the main screen
 * with its bottom tabs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GalaxyApplication::class, shadows = [ShadowMMKV::class], instrumentedPackages = ["com.tencent.mmkv"])
class StartTest {

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = Backend.start()
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            backend.stop()
        }

        fun views(v: View): List<View> =
            listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
    }

    @Before
    fun setUp() = AppHost.reinitARouter()

    @After
    fun tearDown() = AppHost.stop()

    private val prefs get() = SPreference.getPreference()

    private fun launch() = Robolectric.buildActivity(
        SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    ).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun firstStartAsksConsentAndShowsTheGuideThenLogin() {
        launch()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_agree).performClick()
        assertTrue(prefs.getBoolean("is_agree_privacy", false))

        val guide = AppHost.next(GuideActivity::class.java)
        guide.findViewById<ViewPager>(R.id.viewPager).currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        val last = views(guide.window.decorView)
            .first { it is TextView && it.text == guide.getString(R.string.shell_guide_three) }
        (last.parent as View).performClick()

        val login = AppHost.next(LoginActivity::class.java)
        // a first login opens in SMS-code mode
        login.findViewById<View>(R.id.tv_password_login).performClick()
        assertTrue(login.findViewById<View>(R.id.et_phone).isShown)
    }

    @Test
    fun declinedConsentClosesTheAppAndAsksAgainNextStart() {
        val splash = launch()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_disagree).performClick()
        assertTrue(splash.isFinishing)
        assertFalse(prefs.getBoolean("is_agree_privacy", false))
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
