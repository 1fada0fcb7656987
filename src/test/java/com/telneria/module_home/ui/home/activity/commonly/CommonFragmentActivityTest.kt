/*
 * Opens the common fragment screen through its ARouter route with an fgType code, then checks
 * which fragment class ends up in its frame_layout container.
 */
package com.telneria.module_home.ui.home.activity.commonly

import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.model.home.fragment.XszHomeGoOutSubsidiesFragment
import com.telneria.model.quota.ui.fragment.XszClassQuotaFragment
import com.telneria.module_home.R
import com.telneria.xxp.AppHost
import com.telneria.xxp.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The page the function grid's codes sdk:59 and sdk:60 open (route /module_home/CommonFragmentActivity):
 * the code picks the page it holds.
 */
class CommonFragmentActivityTest : AppTestHost() {

    /**
     * Takes the next started CommonFragmentActivity from AppHost and returns the class of the
     * fragment in frame_layout; the !! fails the test when no fragment is there.
     */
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
