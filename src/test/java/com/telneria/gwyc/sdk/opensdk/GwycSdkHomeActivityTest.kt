package com.telneria.gwyc.sdk.opensdk

import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.ui.message.GwycSdkMessageActivity
import com.telneria.gwyc.sdk.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The office-car home as the home grid's 公务车 opens it (a ticket of the app): the user is logged
 * in with the ticket, the text banner of its position shows, and the services grid lists the
 * services, each opening its screen.
 */
@RunWith(RobolectricTestRunner::class)
class GwycSdkHomeActivityTest {

    @Before
    fun setUp() = GwycSync.start()

    @After
    fun tearDown() = GwycSync.stop()

    @Test
    fun homeShowsItsBannerAndServicesOpenTheirScreens() {
        val (home, grid) = GwycSync.homeWithGrid()
        assertNotNull(GwycSync.shownText(home.window.decorView, "用车前请先提交出行申请，审批通过后即可开始行程"))

        val services = GwycSync.texts(grid)
        assertEquals(listOf("消息中心", "加油", "我的订单", "道路救援"), services.take(4))

        GwycSync.shownText(grid, "消息中心")!!.let { (it.parent as android.view.View).performClick() }
        val opened = waitFor { shadowOf(home).nextStartedActivity }!!
        assertEquals(GwycSdkMessageActivity::class.java.name, opened.component!!.className)
    }
}
