package com.telneria.gwyc.sdk.module.mvp.ui.activity.hardware

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.telneria.gwyc.sdk.GwycSignedIn
import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.R
import com.telneria.gwyc.sdk.base.DataHolder
import com.telneria.gwyc.sdk.ui.activity.applyfor.GwycSdkApplyForActivity
import com.telneria.gwyc.sdk.utils.ClickUtil
import com.telneria.gwyc.sdk.utils.SkipUtil
import com.telneria.gwyc.sdk.waitFor
import com.telneria.gwyc.sdk.GwycBackend
import com.telneria.gwyc.sdk.entity.BaseResult
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.ApplyForModel
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.applicationBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.telneria.gwyc.sdk.ui.hardware.GwycSdkApplyHardware
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The GPS-box cars' screen as the services grid opens it (硬件车辆): the box's drives of the last
 * three days, each with the km the app measures along its points; the picked drives go on to the
 * track details and from there to one trip application. ⋯ → 硬件管理 unbinds the box.
 */
@RunWith(RobolectricTestRunner::class)
class GwycSdkHardwareListActivityTest {

    @get:Rule
    val signedIn = GwycSignedIn("13800000001")

    @Test
    fun boxedCarsDrivesArePickedForTheirTrack() {
        val services = Robolectric.buildActivity(Activity::class.java).setup().get()
        SkipUtil.skip(services, GwycSdkHardwareListActivity::class.java.name, JSONObject())
        val screen = Robolectric.buildActivity(GwycSdkHardwareListActivity::class.java, shadowOf(services).nextStartedActivity).setup().get()
        // The 轨迹 page's list only: the other tabs list the user's applied trips, whose rows have times too.
        val root = screen.findViewById<View>(R.id.rv_track)
        fun shown(id: Int) = GwycSync.views(root).filterIsInstance<TextView>().filter { it.id == id }

        val times = waitFor { shown(R.id.tv_time).takeIf { it.size == 2 } }!!
        val d = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date(System.currentTimeMillis() - 86_400_000L))
        assertEquals(listOf("$d 08:00:00~$d 08:15:00", "$d 17:30:00~$d 17:50:00"), times.map { it.text.toString() })
        assertEquals(listOf("2.8", "2.79"), shown(R.id.tv_mileage).map { it.text.toString() })

        times.forEach { (it.parent.parent as View).performClick() }
        screen.findViewById<View>(R.id.btn_next).performClick()
        val details = shadowOf(screen).nextStartedActivity
        assertEquals(HardwareTrackDetailActivity::class.java.name, details.component!!.className)
        assertEquals(listOf("$d 08:00:00", "$d 17:30:00"), DataHolder.getInstance().hardwareTrackData.map { it.startTime })

        // Both drives go on to one trip application (each drive's conversion reads as the last).
        val track = Robolectric.buildActivity(HardwareTrackDetailActivity::class.java, details).setup().get()
        ClickUtil.isQuickClick(R.id.btn_select_all)
        shadowOf(Looper.getMainLooper()).idle()
        track.findViewById<View>(R.id.btn_next).performClick()
        assertEquals(GwycSdkApplyForActivity::class.java.name, waitFor { shadowOf(track).nextStartedActivity }!!.component!!.className)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(track).nextStartedActivity)
    }

    @Test
    fun boxCarsApplicationIsListedUnderAllWithItsPlanAndActions() {
        // 张三 applies for the GPS-box car (沪A10001) to 虹桥站; 王五 is to approve.
        val wang = "s" + GwycBackend.backend.store.users["13800000003"]!!.id + "-c1"
        val body = applicationBody(listOf(wang), "虹桥站").apply { carInfoId = "car1" }
        GwycSync.call<BaseResult> { ApplyForModel().getSubmitTripApplyFor(body, it) }

        val services = Robolectric.buildActivity(Activity::class.java).setup().get()
        SkipUtil.skip(services, GwycSdkHardwareListActivity::class.java.name, JSONObject())
        val screen = Robolectric.buildActivity(GwycSdkHardwareListActivity::class.java, shadowOf(services).nextStartedActivity).setup().get()
        // The 全部 tab, the page after 轨迹.
        screen.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager).currentItem = 1
        val all = screen.supportFragmentManager.fragments.filterIsInstance<HardwareFragment>().first()
        val list = all.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        val row = waitFor { list.getChildAt(0)?.takeIf { it.isShown && GwycSync.texts(it).size > 3 } }!!
        val texts = GwycSync.texts(row)
        // The newest first: the car, under approval, its planned time, places, and what can be done with it.
        assertEquals(listOf("沪A10001", "审批中"), texts.take(2))
        assertEquals(listOf("起", "静安寺", "终", "虹桥站"), texts.subList(3, 7))
        assertEquals(listOf("取消申请", "行程备忘"), texts.takeLast(2))
        val cancel = GwycSync.shownText(row, "取消申请")!!
        val memo = GwycSync.shownText(row, "行程备忘")!!
        assertEquals(cancel.top + (cancel.parent as View).top, memo.top + (memo.parent as View).top)
    }

    @Test
    fun unbindingTheBoxInHardwareManagementTakesItsRowAway() {
        val services = Robolectric.buildActivity(Activity::class.java).setup().get()
        SkipUtil.skip(services, GwycSdkHardwareListActivity::class.java.name, JSONObject())
        val list = Robolectric.buildActivity(GwycSdkHardwareListActivity::class.java, shadowOf(services).nextStartedActivity).setup().get()
        list.findViewById<View>(R.id.titlebar_iv_right).performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.ll_hardware_manage).performClick()
        val boxes = Robolectric.buildActivity(GwycSdkApplyHardware::class.java, waitFor { shadowOf(list).nextStartedActivity }).setup().get()
        waitFor { boxes.findViewById<View>(R.id.hardware_unbind)?.takeIf { it.isShown } }!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_dialog_positive).performClick()
        assertNotNull(waitFor { boxes.findViewById<View>(R.id.rv_hardware).takeIf { !it.isShown } })
    }
}
