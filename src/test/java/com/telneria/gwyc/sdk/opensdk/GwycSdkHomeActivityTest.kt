package com.telneria.gwyc.sdk.opensdk

import android.content.Intent
import com.telneria.gwyc.sdk.GwycBackend
import com.telneria.gwyc.sdk.module.home.GwycUseCarFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner

/** The office-car home: the use-car dashboard is shown for the logged-in user. */
@RunWith(RobolectricTestRunner::class)
class GwycSdkHomeActivityTest {

    @Test
    fun showsTheUseCarDashboard() {
        val app = RuntimeEnvironment.getApplication()
        GwycBackend.login(app, "13800000001")
        val intent = Intent(app, GwycSdkHomeActivity::class.java).putExtra("ticket", "t")
        val activity = Robolectric.buildActivity(GwycSdkHomeActivity::class.java, intent).setup().get()
        assertTrue(activity.supportFragmentManager.fragments.any { it is GwycUseCarFragment })
    }
}
