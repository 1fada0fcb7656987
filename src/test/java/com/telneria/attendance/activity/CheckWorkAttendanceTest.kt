package com.telneria.attendance.activity

import android.Manifest
import android.content.Intent
import android.os.Looper
import com.telneria.attendance.service.LocationService
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telneria.attendance.R
import com.telneria.attendance.bean.Daka
import com.telneria.attendance.event.RefreshDaKaEvent
import com.telneria.attendance.model.AppSignModel
import com.telneria.commonHrm.bean.user.DataGetUserCenterInfo
import com.telneria.commonHrm.cache.ApplicationCache
import com.telneria.commonHrm.network.rx.ResultExceptionUtils
import com.telneria.commonHrm.network.rx.RxCallBack
import com.telneria.module_hrm.main.Hrm
import com.telneria.module_hrm.main.HrmHost
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.telneria.xxp.ShadowGpsReceiver
import backend.Replies
import org.greenrobot.eventbus.EventBus
import org.robolectric.Shadows.shadowOf
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.util.Calendar

/**
 * The clock-in screen (考勤, the HRM home's module "1"): it shows the day's schedule and its
 * records from the work record, each record with the clock-in made for it.
 */
@RunWith(RobolectricTestRunner::class)
class CheckWorkAttendanceTest {

    @get:Rule
    val hrm = HrmHost(true)
    private val backend get() = hrm.backend

    @Before
    fun setUp() = Hrm.pointAttendanceAddresses()

    /** The location service stops as the screen's leaving stops it. */
    @After
    fun tearDown() {
        RuntimeEnvironment.getApplication().run { stopService(Intent(this, LocationService::class.java)) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun theDaysRecordsShowTheScheduleAndTheClockInMadeToday() {
        // 张三 of Harbor Services clocked in today at 08:50.
        val at = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 8); set(Calendar.MINUTE, 50); set(Calendar.SECOND, 0) }
        backend.store.advance(at.timeInMillis - backend.store.now())
        ApplicationCache.setUserCenterInfo(DataGetUserCenterInfo().apply {
            employeeCode = "c2-" + backend.store.users["13800000001"]!!.id
            companyCode = "c2"
        })
        var signed: Daka? = null
        AppSignModel().appSign("1", "121.47", "31.23", "人民广场1号", "device-1", "Pixel", "10.0.0.2", "", "", object : RxCallBack<Daka>() {
            override fun onSucessed(t: Daka) {
                signed = t
            }

            override fun onFailed(throwable: ResultExceptionUtils.ResponseThrowable) = throw AssertionError(throwable.message)
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(200, signed!!.code)

        val screen = hrm.openModule("1", CheckWorkAttendanceActivityLib::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // Monday to Friday 09:00–18:00; a weekend day is a rest day.
        val weekend = LocalDate.now().dayOfWeek.let { it == DayOfWeek.SATURDAY || it == DayOfWeek.SUNDAY }
        assertEquals(if (weekend) "休息" else "正常班", (screen.findViewById<View>(R.id.tv_work_state) as TextView).text.toString())
        assertEquals(if (weekend) "" else "工作时间: 09:00-18:00", (screen.findViewById<View>(R.id.tv_work_time) as TextView).text.toString())
        // The day's first record holds the clock-in.
        val records = (screen.findViewById<View>(R.id.recyclerview) as RecyclerView).row(0).findViewById<RecyclerView>(R.id.rv_calendar)
        assertEquals("08:50", records.row(0).findViewById<TextView>(R.id.tv_title).text.toString())
    }

    private val offWork = java.time.LocalTime.now() >= java.time.LocalTime.of(13, 30)
    private val punch = if (offWork) "18:30" else "08:30"

    /**
     * Opens the screen at 08:30 (18:30 once the device's clock is past 13:30: the screen takes the
     * punch's window, on-work until 13:30 and off-work after, from the device's clock, the stand-in
     * the punch's time from its own) with the device's GPS at the place given (WGS-84), location
     * allowed: the screen's location service gets AMap's fix, with its address from the place-search
     * stand-in. Taps 打卡 once the card says where the place is: the clock-in's row, reloaded from
     * the stand-in.
     */
    private fun clockInAt(latitude: Double, longitude: Double, card: String): String {
        val at = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, if (offWork) 18 else 8); set(Calendar.MINUTE, 30); set(Calendar.SECOND, 0) }
        backend.store.advance(at.timeInMillis - backend.store.now())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        System.setProperty(ShadowGpsReceiver.SETTING, "$latitude,$longitude")
        val screen = try {
            hrm.openModule("1", CheckWorkAttendanceActivityLib::class.java).also { screen ->
                val info = screen.findViewById<View>(R.id.tv_daka_info) as TextView
                val deadline = System.currentTimeMillis() + 60_000
                while (info.text.toString() != card && System.currentTimeMillis() < deadline) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                    Thread.sleep(40)
                }
                assertEquals(card, info.text.toString())
            }
        } finally {
            System.clearProperty(ShadowGpsReceiver.SETTING)
        }
        screen.findViewById<View>(R.id.ll_daka_round_bg).performClick()
        // The result dialog closes after 2 s and the screen reloads the day, once the stand-in has answered (ten seconds at most).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            val records = (screen.findViewById<View>(R.id.recyclerview) as RecyclerView).row(0).findViewById<RecyclerView>(R.id.rv_calendar)
            // Off work the punch is the day's last row (a workday's first is the missed on-work punch).
            val title = records.row(if (offWork) records.adapter!!.itemCount - 1 else 0).findViewById<TextView>(R.id.tv_title).text.toString()
            if (!title.startsWith("缺卡") || System.currentTimeMillis() > deadline) return title
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun aClockInTappedAtTheCompanysPlaceIsKeptAndShown() {
        // At the company's place (500 m allowed).
        assertEquals(punch, clockInAt(31.23192, 121.46545, "已在打卡范围内"))
    }

    @Test
    fun aClockInOutsideTheRangeIsKeptMarkedAsAPlaceException() {
        // Foshan, far from the company's place: the card still lets the user clock in.
        assertEquals("$punch(地点异常)", clockInAt(23.0215, 113.1214, "不在打卡范围内,"))
    }

    @Test
    fun thePunchCardShowsAgainWhenTheDayLoadsAfterAFailedLoad() {
        // The day's record fails to load once, then the screen loads it again.
        val path = "hrm-assessment/assessmentWorkRecord/v1.0/queryAssessmentWorkRecordDetail"
        val detail = backend.handler("POST", path)
        backend.on("POST", path) { Replies.fail(500, "服务异常") }
        val screen = hrm.openModule("1", CheckWorkAttendanceActivityLib::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val card = screen.findViewById<View>(R.id.cl_check_work_attenance_daka_view)
        assertEquals(View.GONE, card.visibility)
        backend.on("POST", path, detail)
        EventBus.getDefault().post(RefreshDaKaEvent())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, card.visibility)
    }
}
