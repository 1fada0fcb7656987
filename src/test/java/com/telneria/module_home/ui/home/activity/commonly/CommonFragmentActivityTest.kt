package com.telneria.module_home.ui.home.activity.commonly

import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.model.home.fragment.XszHomeGoOutSubsidiesFragment
import com.telneria.model.quota.ui.fragment.XszClassQuotaFragment
import com.telneria.module_home.R
import com.telneria.xxp.AppHost
import com.telneria.xxp.GalaxyApplication
import com.telneria.xxp.ShadowMMKV
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The page the function grid's codes sdk:59 and sdk:60 open (route /module_home/CommonFragmentActivity):
 * the code picks the page it holds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GalaxyApplication::class, shadows = [ShadowMMKV::class], instrumentedPackages = ["com.tencent.mmkv"])
class CommonFragmentActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun stopOthers() = AppHost.stop()

        @AfterClass @JvmStatic
        fun dropProviders() = AppHost.dropProviders()
    }

    @Before
    fun routes() = AppHost.reinitARouter()

    @After
    fun tearDown() = AppHost.stop()

    private fun open(code: String): Class<*> {
        ARouter.getInstance().build("/module_home/CommonFragmentActivity").withString("fgType", code).navigation()
        val page = AppHost.next(CommonFragmentActivity::class.java)
        return page.supportFragmentManager.findFragmentById(R.id.frame_layout)!!.javaClass
    }

    @Test
    fun eachCodeOpensItsPage() {
        assertEquals(XszClassQuotaFragment::class.java, open("sdk:59"))
        assertEquals(XszHomeGoOutSubsidiesFragment::class.java, open("sdk:60"))
    }
}
