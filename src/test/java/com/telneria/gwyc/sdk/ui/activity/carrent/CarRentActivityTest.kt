package com.telneria.gwyc.sdk.ui.activity.carrent

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.haibin.calendarview.CalendarView
import com.telneria.gwyc.sdk.GwycSignedIn
import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.R
import com.telneria.gwyc.sdk.base.UserHelper
import com.telneria.gwyc.sdk.entity.BaseResult
import com.telneria.gwyc.sdk.entity.DataNaviBegin
import com.telneria.gwyc.sdk.entity.DataNaviEnd
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.ApplyForCarModel
import com.telneria.gwyc.sdk.utils.GwycHttpUtils
import com.telneria.gwyc.sdk.waitFor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/**
 * The rental application: the 28th, touched on the drawn month, becomes a day of 200.00; with a
 * reason and the flow's approver (王五) it is submitted past the warning for a day without a trip,
 * and the rentals list it under approval. 全选 marks the days the user ended a trip in the car, each
 * with that trip's own start and end.
 */
@RunWith(RobolectricTestRunner::class)
class CarRentActivityTest {

    @get:Rule
    val signedIn = GwycSignedIn("13800000001")

    /** The shown windows' views (dialogs and popups included), topmost window first. */
    private fun shown(): List<View> {
        val g = Class.forName("android.view.WindowManagerGlobal")
        @Suppress("UNCHECKED_CAST")
        val roots = g.getDeclaredField("mViews").apply { isAccessible = true }.get(g.getMethod("getInstance").invoke(null)) as List<View>
        return roots.asReversed().flatMap { GwycSync.views(it) }
    }

    private fun touch(view: View, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun theDayTouchedIsAppliedForAndWaitsForApproval() {
        val screen = Robolectric.buildActivity(CarRentActivity::class.java).setup().get()
        val days = screen.findViewById<TextView>(R.id.car_rent_times)
        val pager = screen.findViewById<CalendarView>(R.id.cv_calendar).monthViewPager
        val page = waitFor { GwycSync.idle(); pager.findViewWithTag<View>(pager.currentItem)?.takeIf { it.width > 0 && days.text.isNotEmpty() } }!!
        // The page learns its cells' size when it is drawn, as on a screen.
        page.draw(Canvas(Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)))
        val before = days.text.toString().toInt()
        // The month in whole weeks from Sunday: the 28th's cell.
        val month = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }
        val lead = month.get(Calendar.DAY_OF_WEEK) - 1
        val rows = (lead + month.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7
        val cell = lead + 27
        touch(page, (cell % 7 + 0.5f) * page.width / 7, (cell / 7 + 0.5f) * page.height / rows)
        assertEquals((before + 1).toString(), days.text.toString())
        assertEquals(String.format("%.2f元（200.0元/天*%d）", 200.0 * (before + 1), before + 1),
            screen.findViewById<TextView>(R.id.choose_location_price).text.toString())

        screen.findViewById<View>(R.id.apply_car_reason).performClick()
        val reasons = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.recyclerview)
        GwycSync.idle()
        reasons.getChildAt(0).performClick()
        assertEquals("公务出行", screen.findViewById<TextView>(R.id.apply_car_reason).text.toString())
        assertNotNull(GwycSync.shownText(screen.window.decorView, "王五"))

        screen.findViewById<View>(R.id.apply_car_submit).performClick()
        GwycSync.idle()
        val submit = shown().first { it.id == R.id.tv_dialog_positive }
        assertEquals(true, shown().filterIsInstance<TextView>().any { it.text.contains("无相关行程记录") })
        submit.performClick()
        assertNotNull(waitFor { GwycSync.idle(); shown().filterIsInstance<TextView>().firstOrNull { it.text.startsWith("您的申请提交成功") } })

        val list = GwycSync.call<BaseResult> { ApplyForCarModel().rentCarList(UserHelper.getInstance().staffId, "1", 1, it) }.value!!
        val row = JSONObject(Gson().toJson(list.data)).getJSONArray("data").getJSONObject(0)
        assertEquals(listOf("沪A10001", "${before + 1}天", "审批中"), listOf(row.getString("carPlate"), row.getString("timesDesc"), row.getString("applyStatusDesc")))
    }

    @Test
    fun selectAllMarksTheTripDaysWithTheirEnds() {
        // 张三 drives Northwind's second car today, from 人民广场 to 静安寺.
        val http = GwycHttpUtils.getInstance()
        val begin = hashMapOf<String, Any>("employeeId" to UserHelper.getInstance().staffId, "companyId" to UserHelper.getInstance().loginComId,
            "carInfoId" to "car2", "startLocal" to "31.2304,121.4737", "startAddress" to "人民广场")
        val trip = GwycSync.answer<DataNaviBegin.DataBean> { http.beginRoute(begin, it) }.data!!
        GwycSync.answer<DataNaviEnd.DataBean> { http.endRouteAndGetDetail(hashMapOf<String, Any>("routeId" to trip.routeId, "endAddress" to "静安寺", "endLocal" to "31.2237,121.4453"), it) }

        val screen = Robolectric.buildActivity(CarRentActivity::class.java).setup().get()
        val car = GwycSync.shownText(screen.window.decorView, "沪A10002")!!
        generateSequence(car as View) { it.parent as? View }.first { it.isClickable }.performClick()
        val calendar = screen.findViewById<CalendarView>(R.id.cv_calendar)
        // The car's trip days come selected; 全选 clears them and selects them again (a tap is
        // taken once the frame after the last one has run, as ButterKnife's click guard wants).
        waitFor { GwycSync.idle(); calendar.multiSelectCalendars.takeIf { it.isNotEmpty() } }!!
        screen.findViewById<View>(R.id.tv_select_all).performClick()
        GwycSync.idle()
        assertEquals(0, calendar.multiSelectCalendars.size)
        screen.findViewById<View>(R.id.tv_select_all).performClick()
        GwycSync.idle()
        val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        @Suppress("UNCHECKED_CAST")
        val day = calendar.multiSelectCalendars.single { it.day == today }.schemes[0].obj as Map<String, String>
        assertEquals(listOf("人民广场", "31.2304", "静安寺", "31.2237", "121.4453"),
            listOf(day["address"], day["lat"], day["endAddress"], day["endLat"], day["endLng"]))
    }
}
