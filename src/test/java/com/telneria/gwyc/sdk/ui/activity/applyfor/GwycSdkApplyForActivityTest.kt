package com.telneria.gwyc.sdk.ui.activity.applyfor

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.telneria.gwyc.sdk.GwycBackend
import com.telneria.gwyc.sdk.GwycSignedIn
import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.R
import com.telneria.gwyc.sdk.entity.body.GoingTripAddressBody
import com.telneria.gwyc.sdk.opensdk.GWYCManager
import com.telneria.gwyc.sdk.opensdk.GwycSdkHomeActivity
import com.telneria.gwyc.sdk.ui.ActivityLauncher
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.search.SearchPoiActivity
import com.telneria.gwyc.sdk.utils.ClickUtil
import com.telneria.gwyc.sdk.waitFor
import com.telneria.xxp.ShadowGpsReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The apply screen as the trip card's 申请出行 opens it: its end address opens the place search,
 * where places are found by name and the picked one goes back as the trip's destination.
 */
@RunWith(RobolectricTestRunner::class)
class GwycSdkApplyForActivityTest {

    @get:Rule
    val signedIn = GwycSignedIn("13800000001")

    @Test
    fun endAddressIsFoundByName() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityLauncher.viewApplyForActivity(from, "申请出行", "2")
        val apply = Robolectric.buildActivity(GwycSdkApplyForActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        GwycSync.idle()

        apply.findViewById<View>(R.id.rl_end)!!.performClick()
        val search = Robolectric.buildActivity(SearchPoiActivity::class.java, shadowOf(apply).nextStartedActivityForResult.intent).setup().get()
        search.findViewById<EditText>(R.id.search_input)!!.setText("虹桥")
        val rows = waitFor { GwycSync.views(search.window.decorView).filterIsInstance<TextView>().filter { it.id == R.id.tv_title }.takeIf { it.isNotEmpty() } }!!
        assertEquals(listOf("虹桥火车站", "虹桥国际机场"), rows.map { it.text.toString() })

        // The user's next tap comes after ClickUtil's 0.8 s guard against double taps.
        ClickUtil::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        (rows[1].parent.parent.parent as View).performClick()
        val picked = shadowOf(search).resultIntent.getSerializableExtra(SearchPoiActivity.RESULT_DATA) as GoingTripAddressBody
        assertEquals("虹桥国际机场", picked.address)
        assertEquals("31.197875,121.336319", picked.local)
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
    }

    /** An approver row's 更换 (rl_next) can be tapped and opens 选择审批人员 for that step. */
    @Test
    fun approverRowOpensTheApproverChoice() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityLauncher.viewApplyForActivity(from, "申请出行", "2")
        val apply = Robolectric.buildActivity(GwycSdkApplyForActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val change = waitFor { GwycSync.views(apply.window.decorView).firstOrNull { it.id == R.id.rl_next } }!!
        assertTrue(change.width > 0 && change.height > 0)
        ClickUtil::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        change.performClick()
        assertEquals(SignApprovalActivity::class.java.name, shadowOf(apply).nextStartedActivity.component!!.className)
    }

    /** 选择审批人员 turned on its side (rebuilt) still holds one department page and one staff page. */
    @Test
    fun approverChoiceRebuiltAfterRotationHoldsItsTwoPages() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityLauncher.viewApplyForActivity(from, "申请出行", "2")
        val apply = Robolectric.buildActivity(GwycSdkApplyForActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val change = waitFor { GwycSync.views(apply.window.decorView).firstOrNull { it.id == R.id.rl_next } }!!
        ClickUtil::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        change.performClick()
        val choice = Robolectric.buildActivity(SignApprovalActivity::class.java, shadowOf(apply).nextStartedActivity).setup()
        GwycSync.idle()
        choice.recreate()
        GwycSync.idle()
        val pages = choice.get().supportFragmentManager.fragments.filter { it.id == R.id.fl_content }
        assertEquals(listOf("SelectDepartmentFragment", "SelectStaffFragment"), pages.map { it.javaClass.simpleName })
    }

    /** The first trip's form (FirstApplyForActivity) shows its plan, whose 添加计划用车点 adds a point row. */
    @Test
    fun firstTripPlanAddsAPoint() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityLauncher.viewFirstApplyForActivity(from, null, "2", "申请出行")
        val apply = Robolectric.buildActivity(FirstApplyForActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        GwycSync.idle()
        // The plan is the form's fourth section: the user scrolls down to it.
        apply.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview).scrollToPosition(3)
        val add = waitFor { GwycSync.views(apply.window.decorView).firstOrNull { it.id == R.id.ll_add_address } }!!
        val points = (add.parent as View).findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_address).adapter!!
        val before = points.itemCount
        add.performClick()
        assertEquals(before + 1, points.itemCount)
    }

    /** 添加途经点 adds a stop row: 请输入目的地 with its delete mark on the same line. */
    @Test
    fun addedStopShowsItsRow() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityLauncher.viewApplyForActivity(from, "申请出行", "2")
        val apply = Robolectric.buildActivity(GwycSdkApplyForActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        GwycSync.idle()
        GwycSync.shownText(apply.window.decorView, "添加途经点")!!.performClick()
        val stop = GwycSync.shownText(apply.window.decorView, "请输入目的地")!!
        val delete = (stop.parent as View).findViewById<View>(R.id.iv_delete)!!
        // The address and its delete mark stand on one line.
        assertTrue(stop.width > 0 && delete.isShown && Math.abs(stop.top + stop.height / 2 - delete.top - delete.height / 2) < stop.height)
    }

    /** Opened from the car home's trip card, the apply screen starts the trip where the user is. */
    @Test
    fun startIsWhereTheUserIsAfterTheHome() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        System.setProperty(ShadowGpsReceiver.SETTING, "31.23192,121.46545")
        try {
            val store = GwycBackend.backend.store
            GWYCManager.startOfficeCarActivity(app, store.ticket(store.users["13800000001"], 1), null)
            val home = Robolectric.buildActivity(GwycSdkHomeActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            // The user looks at the home (its map showing where they are) for ten seconds of the app's clock.
            repeat(100) { later() }
            var tap = GwycSync.shownText(home.get().window.decorView, "出行申请") as View
            while (!tap.isClickable) tap = tap.parent as View
            tap.performClick()
            home.pause()
            val apply = Robolectric.buildActivity(GwycSdkApplyForActivity::class.java, shadowOf(home.get()).nextStartedActivity).setup().get()
            home.stop()
            val start = apply.findViewById<TextView>(R.id.tv_start_address)!!
            val end = System.currentTimeMillis() + 10_000
            while (start.text.isEmpty() && System.currentTimeMillis() < end) later()
            assertEquals("人民广场", start.text.toString())
        } finally {
            System.clearProperty(ShadowGpsReceiver.SETTING)
        }
    }

    /** A tenth of a second of the app's clock; AMap's location client and the place search answer from their own threads. */
    private fun later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }
}
