package com.telneria.xxp

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import backend.Backend
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.telneria.common.utils.SPreference
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The version check: a signed-in start reaches MainActivity, whose onResume reports the network,
 * which runs versionUpgrade -> detectionVersion_v2 on the backend stand-in -> the upgrade popup.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GalaxyApplication::class, shadows = [ShadowMMKV::class], instrumentedPackages = ["com.tencent.mmkv"])
class VersionCheckTest {

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun startBackend() {
            AppHost.stop()
            backend = Backend.start()
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            backend.stop()
            AppHost.dropProviders()
        }
    }

    private val releases = backend.store.releases.toList()

    @Before
    fun setUp() {
        AppHost.reinitARouter()
        // SPUtils keeps its preferences in a static across test classes: a popup that an earlier
        // start showed today would hold this one back (a popup at most once a day).
        SPUtils.getInstance().remove("local_date")
    }

    @After
    fun tearDown() {
        AppHost.stop()
        backend.store.releases.clear()
        backend.store.releases.addAll(releases)
    }

    private fun signedInMain(): MainActivity {
        val session = backend.store.login(backend.store.users["13800000001"]!!)
        SPreference.getPreference().edit().putBoolean("is_agree_privacy", true).putBoolean("is_already_show_guide", true)
            .putBoolean("is_login", true).putString("info_user_token", session.token)
            .putString("info_user_refresh_token", session.refreshToken).commit()
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return AppHost.next(MainActivity::class.java)
    }

    private fun upgradePopups() = ShadowDialog.getShownDialogs().filter { it.isShowing && it.findViewById<TextView>(R.id.tv_upgrade_content) != null }

    @Test
    fun aNewerReleaseShowsTheUpgradePopupOnTheMainScreen() {
        signedInMain()
        val popup: Dialog = AppHost.await { upgradePopups().firstOrNull() }
        assertEquals(backend.store.releases[0].content, popup.findViewById<TextView>(R.id.tv_upgrade_content).text.toString())
    }

    @Test
    fun noNewerReleaseAnswersWithoutAPopup() {
        backend.store.releases.clear()
        val main = signedInMain()
        var answered: Boolean? = null
        main.getViewModel<MainViewModel>().getVersionUpgrade(AppUtils.getAppVersionName(), main).observe(main) { answered = it }
        assertTrue(AppHost.await { answered })
        assertTrue(upgradePopups().isEmpty())
    }
}
