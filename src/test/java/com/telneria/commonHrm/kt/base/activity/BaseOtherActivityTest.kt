/*
 * Checks that BaseOtherActivity's getBaseUrl returns HttpConfig.BASE_URL for the online and the
 * test package names. baseUrl swaps BaseApplication.application for an Application that reports
 * the given package name. It then calls getBaseUrl on an anonymous subclass that is never started.
 */
package com.telneria.commonHrm.kt.base.activity

import android.app.Application
import com.telneria.commonHrm.base.BaseApplication
import com.telneria.commonHrm.config.Const
import com.telneria.commonHrm.network.config.HttpConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseOtherActivityTest {

    /** A screen of the HRM build named by [packageName] asks for its server as HttpConfig sets it for the environment. */
    private fun baseUrl(packageName: String): String {
        BaseApplication.application = object : Application() {
            override fun getPackageName() = packageName
        }
        return object : BaseOtherActivity() {}.getBaseUrl()
    }

    @Test
    fun theProductionAndTestBuildsTalkToTheirEnvironmentsServers() {
        // initBaseUrl runs before each lookup, so BASE_URL holds that environment's address when
        // compared.
        HttpConfig.initBaseUrl("Online")
        assertEquals(HttpConfig.BASE_URL, baseUrl(Const.PACKAGENAME_ONLINE))
        HttpConfig.initBaseUrl("Test")
        assertEquals(HttpConfig.BASE_URL, baseUrl(Const.PACKAGENAME_TEST))
    }
}
