package com.telneria.xxp

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.telneria.common.router.ARouterLauncher
import com.telneria.module_mine.activity.AboutUsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The version check: a signed-in start reaches MainActivity, whose onResume reports the network,
 * which runs versionUpgrade -> detectionVersion_v2 on the backend stand-in -> the upgrade popup;
 * its button downloads the release's package, which goes to the system's installer.
 */
class VersionCheckTest : BackendTestHost() {

    private val releases = backend.store.releases.toList()

    @Before
    fun setUp() {
        // SPUtils keeps its preferences in a static across test classes: a popup that an earlier
        // start showed today would hold this one back (a popup at most once a day).
        SPUtils.getInstance().remove("local_date")
    }

    @After
    fun tearDown() {
        backend.store.releases.clear()
        backend.store.releases.addAll(releases)
    }

    private fun upgradePopups() = ShadowDialog.getShownDialogs().filter { it.isShowing && it.findViewById<TextView>(R.id.tv_upgrade_content) != null }

    @Test
    fun aNewerReleaseShowsTheUpgradePopupOnTheMainScreen() {
        signedInMain()
        val popup: Dialog = AppHost.await { upgradePopups().firstOrNull() }
        assertEquals(backend.store.releases[0].content, popup.findViewById<TextView>(R.id.tv_upgrade_content).text.toString())
    }

    @Test
    fun upgradingDownloadsTheReleasePackageForTheInstaller() {
        signedInMain()
        val popup: Dialog = AppHost.await { upgradePopups().firstOrNull() }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        popup.findViewById<TextView>(R.id.tv_upgrade).performClick()

        // The system (the host, ShadowHostServices) runs the download service that the update manager starts.
        AppHost.await { app.nextStartedService }
        // The package reaches the installer only when its MD5 is the one the version answer gave.
        val install = AppHost.await { app.nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
        assertEquals("application/vnd.android.package-archive", install.type)
        assertTrue(File(RuntimeEnvironment.getApplication().externalCacheDir, "galaxy-5.15.0.apk").isFile)
    }

    @Test
    fun checkingForUpdatesInAboutAsksToUpdateToTheNewerRelease() {
        signedInMain()
        ARouterLauncher.launcherAboutUsActivity()
        val about = AppHost.next(AboutUsActivity::class.java)
        AppHost.await { about.findViewById<View>(R.id.iv_show_upgrade_tip).takeIf { it.visibility == View.VISIBLE } }
        about.findViewById<View>(R.id.rl_check).performClick()
        AppHost.await { ShadowDialog.getShownDialogs().firstOrNull { d -> d.isShowing && StartTest.views(d.window!!.decorView).any { it is TextView && it.text == "检查到版本更新，是否更新?" } } }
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
