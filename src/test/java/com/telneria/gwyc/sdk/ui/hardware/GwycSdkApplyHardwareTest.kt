package com.telneria.gwyc.sdk.ui.hardware

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telneria.gwyc.sdk.GwycSignedIn
import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.R
import com.telneria.gwyc.sdk.module.mvp.ui.activity.hardware.GwycSdkHardwareListActivity
import com.telneria.gwyc.sdk.utils.SkipUtil
import com.telneria.gwyc.sdk.waitFor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * 硬件车辆 → ⋯ → 硬件管理: the company's GPS box, whose 设置监管时间 sheet takes days and a time of
 * day; the slot it sets comes back on the box's row.
 */
@RunWith(RobolectricTestRunner::class)
class GwycSdkApplyHardwareTest {

    @get:Rule
    val signedIn = GwycSignedIn("13800000001")

    /** Whether the last toast (the app draws its own view in it) reads this. */
    private fun toastSays(text: String): Boolean {
        fun all(v: View): List<View> = listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
        return all(ShadowToast.getLatestToast().view!!).any { it is TextView && it.text.toString() == text }
    }

    @Test
    fun superviseTimeSetOnTheSheetIsListedUnderTheBox() {
        val services = Robolectric.buildActivity(Activity::class.java).setup().get()
        SkipUtil.skip(services, GwycSdkHardwareListActivity::class.java.name, JSONObject())
        val list = Robolectric.buildActivity(GwycSdkHardwareListActivity::class.java, shadowOf(services).nextStartedActivity).setup().get()
        list.findViewById<View>(R.id.titlebar_iv_right).performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.ll_hardware_manage).performClick()
        val boxes = Robolectric.buildActivity(GwycSdkApplyHardware::class.java, waitFor { shadowOf(list).nextStartedActivity }).setup().get()

        waitFor { boxes.findViewById<View>(R.id.hardware_status)?.takeIf { it.isShown } }!!.performClick()
        GwycSync.idle()
        val sheetDialog = ShadowDialog.getLatestDialog()
        val sheet = sheetDialog.window!!.decorView
        assertEquals(listOf("关闭", "设置监管时间", "确定", "监管周期", "日", "一", "二", "三", "四", "五", "六", "监管时段", "请选择监管时间"), GwycSync.texts(sheet))
        // 一 (Monday) without a time of day: the sheet asks for the start first.
        val days = sheet.findViewById<RecyclerView>(R.id.hardware_rv)
        days.getChildAt(1).performClick()
        sheet.findViewById<View>(R.id.hardware_confirm).performClick()
        assertTrue(toastSays("请选择开始时间"))

        // The time picker's wheels set 08:00 and 18:00.
        sheet.findViewById<View>(R.id.hardware_tv).performClick()
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        picker.findViewById<CheckBox>(R.id.cb_dialog_starttime).text = "08:00"
        picker.findViewById<CheckBox>(R.id.cb_dialog_endtime).text = "18:00"
        picker.findViewById<View>(R.id.ib_dialog_positive).performClick()
        assertEquals("08:00-18:00", sheet.findViewById<TextView>(R.id.hardware_tv).text.toString())
        sheet.findViewById<View>(R.id.hardware_confirm).performClick()

        val slot = waitFor { boxes.findViewById<TextView>(R.id.date_show)?.takeIf { it.isShown } }!!
        assertEquals("08:00～18:00  星期一", slot.text.toString())
        assertTrue(!sheetDialog.isShowing)
    }

    /** An end turned on the wheels to before the start: 确定 keeps the picker open and says why. */
    @Test
    fun endTurnedBeforeTheStartIsRefusedOnThePicker() {
        val services = Robolectric.buildActivity(Activity::class.java).setup().get()
        SkipUtil.skip(services, GwycSdkHardwareListActivity::class.java.name, JSONObject())
        val list = Robolectric.buildActivity(GwycSdkHardwareListActivity::class.java, shadowOf(services).nextStartedActivity).setup().get()
        list.findViewById<View>(R.id.titlebar_iv_right).performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.ll_hardware_manage).performClick()
        val boxes = Robolectric.buildActivity(GwycSdkApplyHardware::class.java, waitFor { shadowOf(list).nextStartedActivity }).setup().get()
        waitFor { boxes.findViewById<View>(R.id.hardware_status)?.takeIf { it.isShown } }!!.performClick()
        GwycSync.idle()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(R.id.hardware_tv).performClick()
        GwycSync.idle()
        val pickerDialog = ShadowDialog.getLatestDialog()
        val picker = pickerDialog.window!!.decorView
        // Both times open on the hour now; a finger's tap above the hour wheel's middle row takes it
        // an hour back, below it an hour on. The end goes an hour back, or at 0 h the start an hour on.
        val hour = GwycSync.views(picker).first { it is android.widget.NumberPicker } as android.widget.NumberPicker
        val back = hour.value > 0
        if (back) picker.findViewById<View>(R.id.cb_dialog_endtime).performClick()
        val at = IntArray(2).also { hour.getLocationInWindow(it) }
        val x = at[0] + hour.width / 2f
        val y = at[1] + hour.height * (if (back) 1 else 5) / 6f
        val t = android.os.SystemClock.uptimeMillis()
        picker.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        picker.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        picker.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(picker.width, picker.height, android.graphics.Bitmap.Config.ARGB_8888)))
        picker.findViewById<View>(R.id.ib_dialog_positive).performClick()

        assertTrue(toastSays("结束时间必须大于开始开始时间"))
        assertTrue(pickerDialog.isShowing)
    }

    @Test
    fun slotAddedAfterAnEditIsClosedWithBackIsANewSlot() {
        val services = Robolectric.buildActivity(Activity::class.java).setup().get()
        SkipUtil.skip(services, GwycSdkHardwareListActivity::class.java.name, JSONObject())
        val list = Robolectric.buildActivity(GwycSdkHardwareListActivity::class.java, shadowOf(services).nextStartedActivity).setup().get()
        list.findViewById<View>(R.id.titlebar_iv_right).performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.ll_hardware_manage).performClick()
        val boxes = Robolectric.buildActivity(GwycSdkApplyHardware::class.java, waitFor { shadowOf(list).nextStartedActivity }).setup().get()
        // Adds a slot: the day at this place of the sheet's row (0 is 日) and a time of day.
        fun addSlot(day: Int, start: String, end: String) {
            waitFor { boxes.findViewById<View>(R.id.hardware_status)?.takeIf { it.isShown } }!!.performClick()
            GwycSync.idle()
            val sheet = ShadowDialog.getLatestDialog().window!!.decorView
            sheet.findViewById<RecyclerView>(R.id.hardware_rv).getChildAt(day).performClick()
            sheet.findViewById<View>(R.id.hardware_tv).performClick()
            val picker = ShadowDialog.getLatestDialog().window!!.decorView
            picker.findViewById<CheckBox>(R.id.cb_dialog_starttime).text = start
            picker.findViewById<CheckBox>(R.id.cb_dialog_endtime).text = end
            picker.findViewById<View>(R.id.ib_dialog_positive).performClick()
            sheet.findViewById<View>(R.id.hardware_confirm).performClick()
        }
        fun slots() = GwycSync.texts(boxes.window.decorView).filter { it.contains("～") }

        addSlot(1, "08:00", "18:00")
        waitFor { slots().takeIf { it.size == 1 } }
        // The slot opens for editing, and back closes the sheet without saving.
        boxes.findViewById<View>(R.id.date_show).performClick()
        GwycSync.idle()
        ShadowDialog.getLatestDialog().onBackPressed()
        addSlot(2, "09:00", "10:00")

        assertEquals(listOf("08:00～18:00  星期一", "09:00～10:00  星期二"), waitFor { slots().takeIf { it.size == 2 } })
        // Deletes both, so the box is left without slots as the other case expects.
        for (left in listOf(1, 0)) {
            GwycSync.idle()
            boxes.findViewById<View>(R.id.date_delete).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_dialog_positive).performClick()
            waitFor { slots().takeIf { it.size == left } }
        }
    }
}
