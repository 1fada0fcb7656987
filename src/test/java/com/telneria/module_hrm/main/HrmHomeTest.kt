/*
 * Runs the HRM home fragment on a plain FragmentActivity against HrmHost's backend, signing in
 * with a ticket from the backend's store and idling the main looper one second for the answers.
 * One test sends module broadcasts and checks which screens start. Another records clock-ins at
 * set times by moving the store's clock, then checks the day and month rankings and a like. The
 * last saves reminder settings and compares the AlarmManager's alarms with the week's clock-in
 * times.
 */
package com.telneria.module_hrm.main

import android.app.AlarmManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.archives.contract.MyContractActivity
import com.telneria.archives.main.ArchivesActivity
import com.telneria.attendance.bean.Daka
import com.telneria.attendance.model.AppSignModel
import com.telneria.attendance.mvp.presenter.DakaSetPresenter
import com.telneria.attendance.view.DakaSetView
import com.telneria.commonHrm.bean.user.DataGetUserCenterInfo
import com.telneria.commonHrm.cache.ApplicationCache
import com.telneria.commonHrm.network.rx.ResultExceptionUtils
import com.telneria.commonHrm.network.rx.RxCallBack
import com.telneria.module_hrm.R
import com.telneria.sign.XqfSignActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar

/**
 * The HRM home (HrmMainFragment, as the home's HRM channel hosts it): with the app's ticket it
 * signs in to HRM and shows its content; a module the grid asks for (the broadcast the main screen
 * sends back with a ticket) opens its screen: archives, and from there My contracts; sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class HrmHomeTest {

    /**
     * With no arguments HrmHost uses the shared Hrm.backend, so its store and clock carry over
     * from test to test.
     */
    @get:Rule
    val hrm = HrmHost()
    /**
     * A getter, because HrmHost sets its lateinit backend only in before(); reading it when this
     * class is built would throw.
     */
    private val backend get() = hrm.backend

    /**
     * Sends the broadcast the home's receiver handles, without the ticket extra that
     * HrmHost.openModule adds, then idles one second so the home can start the module's screen.
     */
    private fun goTo(host: FragmentActivity, type: String) {
        val intent = Intent(HrmMainFragment.HrmBroadcast.HRM_BROADCAST_ACTION_GO_TO_MODULE)
            .putExtra("type", type)
            .putExtra("selectCompanyName", "Harbor Services")
        LocalBroadcastManager.getInstance(host).sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun homeSignsInAndOpensArchivesThenMyContracts() {
        val hrm = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val host = hrm.get()
        val home = HrmMainFragment.getInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        // initHomePage trades this store ticket for the HRM sign-in, and the one-second idle lets
        // the answers arrive before ll_content is checked.
        val ticket = backend.store.ticket(backend.store.users["13800000001"], 1)
        home.initHomePage(host, ticket, "Harbor Services")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, home.requireView().findViewById<View>(R.id.ll_content).visibility)

        // Type 5 starts the archives screen; its intent is replayed into a built ArchivesActivity
        // so that tapping tv_three can start the contracts screen.
        goTo(host, "5")
        val archives = shadowOf(host).nextStartedActivity
        assertEquals(ArchivesActivity::class.java.name, archives.component!!.className)
        val archivesScreen = Robolectric.buildActivity(ArchivesActivity::class.java, archives).setup().get()
        archivesScreen.findViewById<View>(com.telneria.attendance.R.id.tv_three).performClick()
        assertEquals(MyContractActivity::class.java.name, shadowOf(archivesScreen).nextStartedActivity.component!!.className)

        goTo(host, "2")
        assertEquals(XqfSignActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        // The home goes (and its receiver with it), so that no later test's module reaches it.
        hrm.destroy()
    }

    /** The employee of Harbor Services with this phone clocks in today at this time. */
    private fun clockIn(phone: String, hour: Int, minute: Int) {
        // Moves the store's clock by the gap between now and today at the given hour and minute,
        // so the backend records the clock-in at that time.
        val at = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute); set(Calendar.SECOND, 0) }
        backend.store.advance(at.timeInMillis - backend.store.now())
        // The user center info is set before each call to the c2 employee code of that phone's
        // user.
        ApplicationCache.setUserCenterInfo(DataGetUserCenterInfo().apply {
            employeeCode = "c2-" + backend.store.users[phone]!!.id
            companyCode = "c2"
        })
        var signed: Daka? = null
        // A failure throws inside the callback, so the test fails with the server's message; the
        // idle below delivers the answer before the code 200 check.
        AppSignModel().appSign("1", "121.47", "31.23", "人民广场1号", "device-1", "Pixel", "10.0.0.2", "", "", object : RxCallBack<Daka>() {
            override fun onSucessed(t: Daka) {
                signed = t
            }

            override fun onFailed(throwable: ResultExceptionUtils.ResponseThrowable) = throw AssertionError(throwable.message)
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(200, signed!!.code)
    }

    /**
     * Lays the list out at 1080 by 1920 so each adapter position has a bound view holder, then
     * reads the TextView with this id from each row in adapter order.
     */
    private fun RecyclerView.texts(id: Int): List<String> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return (0 until adapter!!.itemCount).map { findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(id).text.toString() }
    }

    @Test
    fun homeRanksTodaysClockInsAndTheMonthsHoursAndTakesALike() {
        // Saved so that the last line can put the shared clock back after the three clock-ins move
        // it.
        val started = backend.store.now()
        Hrm.pointAttendanceAddresses()
        // 李四 clocks in at 08:40; 张三 at 08:50 and out at 18:10.
        clockIn("13800000002", 8, 40)
        clockIn("13800000001", 8, 50)
        clockIn("13800000001", 18, 10)
        val hrm = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val home = HrmMainFragment.getInstance()
        hrm.get().supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        home.initHomePage(hrm.get(), backend.store.ticket(backend.store.users["13800000001"], 1), "Harbor Services")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // The day ranks by first clock-in, the month by hours.
        val day = home.requireView().findViewById<RecyclerView>(R.id.attend_recycler)
        assertEquals(listOf("李四", "张三"), day.texts(R.id.tv_name))
        assertEquals(listOf("08:40", "08:50"), day.texts(R.id.tv_time))
        val month = home.requireView().findViewById<RecyclerView>(R.id.attend_recycler2)
        assertEquals(listOf("张三", "李四"), month.texts(R.id.tv_name))
        // From 08:50 to 18:10 is 9 h 20 min, shown as 9.3; a lone clock-in with no clock-out gives
        // 0.0, and the higher total ranks first.
        assertEquals(listOf("9.3（h）", "0.0（h）"), month.texts(R.id.tv_time))

        // 张三 likes 李四's month once.
        month.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.like_layout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The tapped row is at position 1, so only its count goes from 0 to 1.
        assertEquals(listOf("0", "1"), month.texts(R.id.like_number))
        hrm.destroy()
        backend.store.advance(started - backend.store.now())
    }

    @Test
    fun withRemindersOnTheHomeSetsAnAlarmBeforeEachComingClockIn() {
        Hrm.pointAttendanceAddresses()
        // 张三 of Harbor Services has turned the phone reminders on, 10 minutes before each clock-in.
        ApplicationCache.setUserCenterInfo(DataGetUserCenterInfo().apply {
            employeeCode = "c2-" + backend.store.users["13800000001"]!!.id
            companyCode = "c2"
        })
        // The reminder settings are saved and the looper idles before the home opens, so the home
        // reads them when it signs in.
        DakaSetPresenter(object : DakaSetView {}).saveDakaSet(0, 0, 10, 0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        val hrm = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val home = HrmMainFragment.getInstance()
        hrm.get().supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        home.initHomePage(hrm.get(), backend.store.ticket(backend.store.users["13800000001"], 1), "Harbor Services")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // The schedule's coming clock-ins this week (Monday to Friday, 09:00 and 18:00), 10 minutes ahead.
        val now = System.currentTimeMillis()
        val zone = ZoneId.systemDefault()
        // Takes today and the six days after it, keeps Monday to Friday, and adds 08:50 and 17:50
        // on each; starting on a Wednesday, that covers Wednesday, Thursday, Friday, Monday and
        // Tuesday.
        val expected = (0L..6L).map { LocalDate.now().plusDays(it) }.filter { it.dayOfWeek.value <= 5 }
            .flatMap { listOf(it.atTime(8, 50), it.atTime(17, 50)) }.map { it.atZone(zone).toInstant().toEpochMilli() }
        val alarms = shadowOf(hrm.get().getSystemService(AlarmManager::class.java)).scheduledAlarms.map { it.triggerAtMs }.sorted()
        // Both lists keep only times from now on, so the clock-ins that have already passed today
        // are left out of the check.
        assertEquals(expected.filter { it >= now }, alarms.filter { it >= now })
        hrm.destroy()
    }
}
