package com.telneria.gwyc.sdk.opensdk

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import com.telneria.gwyc.sdk.GwycBackend
import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.R
import com.telneria.gwyc.sdk.ui.message.GwycSdkMessageActivity
import com.telneria.gwyc.sdk.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The office-car home as the home grid's 公务车 opens it (a ticket of the app): the user is logged
 * in with the ticket, the text banner of its position shows, and the services grid lists the
 * services, each opening its screen.
 */
@RunWith(RobolectricTestRunner::class)
class GwycSdkHomeActivityTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = GwycSync.start()

    @After
    fun tearDown() = GwycSync.stop()

    @Test
    fun homeShowsItsBannerAndServicesOpenTheirScreens() {
        val store = GwycBackend.backend.store
        // The user has allowed the location that the home asks for before it offers its services.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        GWYCManager.init(app, 1, "ybg", false)
        GWYCManager.startOfficeCarActivity(app, store.ticket(store.users["13800000001"], 1), null)
        val home = Robolectric.buildActivity(GwycSdkHomeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val root = home.window.decorView
        assertNotNull(GwycSync.shownText(root, "用车前请先提交出行申请，审批通过后即可开始行程"))

        home.findViewById<android.view.View>(R.id.gwyc_iv_open_service).performClick()
        val grid = waitFor { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.gwyc_recyclerview)?.takeIf { it.childCount > 0 } }!!
        val services = GwycSync.texts(grid)
        assertEquals(listOf("消息中心", "加油", "我的订单", "道路救援"), services.take(4))

        GwycSync.shownText(grid, "消息中心")!!.let { (it.parent as android.view.View).performClick() }
        val opened = waitFor { shadowOf(home).nextStartedActivity }!!
        assertEquals(GwycSdkMessageActivity::class.java.name, opened.component!!.className)
    }
}
