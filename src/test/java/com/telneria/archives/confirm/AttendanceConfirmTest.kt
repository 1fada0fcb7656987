/*
 * Tests monthly attendance confirmation through an AttendanceViewModel taken from Koin and through
 * the confirm, detail and signature screens under Robolectric. Each test starts Koin with
 * attendanceModule and stops it afterwards, inside an HrmEmployee rule. Most tests first clock in
 * through AppSignModel so a month exists, then read months back through getAttendanceListData. In
 * these tests its third argument picks which months come back: a fresh month shows under 1 and not
 * under 2, and under 2 only after it is confirmed. Replies are awaited by idling the main looper
 * in a polling loop.
 */
package com.telneria.archives.confirm

import android.os.Looper
import androidx.lifecycle.LiveData
import com.telneria.archives.confirm.bean.Month
import com.telneria.archives.confirm.viewmodel.AttendanceViewModel
import com.telneria.archives.kt.di.attendanceModule
import com.telneria.attendance.model.AppSignModel
import com.telneria.attendance.bean.Daka
import com.telneria.commonHrm.network.rx.ResultExceptionUtils
import com.telneria.commonHrm.network.rx.RxCallBack
import com.telneria.module_hrm.main.HrmEmployee
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import com.telneria.hrm.baselib.kt.tasks.InitSmartRefreshLayoutTask
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.content.Intent
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.telneria.archives.confirm.activity.AttendanceConfirmActivity
import com.telneria.archives.confirm.activity.AttendanceDetailActivity
import com.telneria.archives.confirm.signsure.AttendanceSignSureActivity
import com.telneria.archives.confirm.fragment.AttendanceAllFragment
import com.telneria.attendance.R

/**
 * Archives job "confirm monthly attendance": a month with clock-ins waits for confirmation, shows
 * its clock-ins in the detail, and is confirmed with the uploaded signature.
 */
@RunWith(RobolectricTestRunner::class)
class AttendanceConfirmTest {

    @get:Rule
    val employee = HrmEmployee()
    private lateinit var viewModel: AttendanceViewModel

    @Before
    fun setUp() {
        // Koin is started here and stopped in tearDown, so every test gets its view model from a
        // fresh container.
        startKoin { modules(attendanceModule) }
        viewModel = KoinJavaComponent.get(AttendanceViewModel::class.java)
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Observes forever and polls for up to 10 s, stopping at the first non-null value. It throws
     * if nothing arrived, so a missing reply fails the test.
     */
    private fun <T> LiveData<T>.await(): T {
        var value: T? = null
        observeForever { value = it }
        val end = System.currentTimeMillis() + 10_000
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value ?: throw AssertionError("no answer")
    }

    /**
     * Posts one clock-in and waits for its callback, up to 10 s; a failure reply throws from
     * onFailed with the server's message.
     */
    private fun clockIn() {
        var done: Daka? = null
        AppSignModel().appSign("1", "121.47", "31.23", "人民广场1号", "device-1", "Pixel", "10.0.0.2",
            "", "", object : RxCallBack<Daka>() {
                override fun onSucessed(t: Daka) {
                    done = t
                }

                override fun onFailed(throwable: ResultExceptionUtils.ResponseThrowable) {
                    throw AssertionError(throwable.message)
                }
            })
        val end = System.currentTimeMillis() + 10_000
        while (done == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Flattens every record's months into one list; the !! fails the test when the answer has no
     * data or no records.
     */
    private fun months(select: Int): List<Month> =
        viewModel.getAttendanceListData("C001", "E001", select).await().data!!.records!!.flatMap { it.month!! }

    @Test
    fun monthWithClockInsIsConfirmedWithTheSignature() {
        clockIn()
        val open = months(1)
        assertEquals(1, open.size)
        assertEquals("unconfirmed", open[0].confirmStatus)
        // A month that has only been clocked into does not yet appear among confirmed months.
        assertTrue(months(2).isEmpty())

        val detail = viewModel.getAttendanceDetail("C001", "E001", open[0].assessmentMonth!!, open[0].confirmRecordCode!!).await()
        // The clock-in's address shows up in the first detail entry's time text, which ties the
        // detail to the clock-in above.
        assertTrue(detail.data!![0].listData!![0].time!!.contains("人民广场1号"))

        // An empty temporary file serves as the signature; confirm is given the address returned
        // for it.
        val signature = File.createTempFile("sign", ".png")
        val upload = viewModel.uploadSignFile(signature).await()
        val answer = viewModel.confirm("C001", "E001", open[0].confirmRecordCode!!, "confirmed", upload.wholeFileAddr!!).await()
        assertEquals(200, answer.code)

        // Confirming moves the month from list 1 to list 2, carrying the uploaded address as its
        // signature.
        assertTrue(months(1).isEmpty())
        val confirmed = months(2).single()
        assertEquals("confirmed", confirmed.confirmStatus)
        assertEquals(upload.wholeFileAddr, confirmed.signatureImageAddress)
    }

    @Test
    fun confirmingWithoutASignatureIsRefused() {
        clockIn()
        val record = months(0).single()
        // An empty signature address is answered with a non-200 code, and the month stays
        // unconfirmed.
        assertNotEquals(200, viewModel.confirm("C001", "E001", record.confirmRecordCode!!, "confirmed", "").await().code)
        assertEquals("unconfirmed", months(0).single().confirmStatus)
    }

    @Test
    fun confirmScreenListsTheMonthWaitingForConfirmation() {
        // The start-up task that gives the refresh layouts their header; the list loads on its refresh.
        InitSmartRefreshLayoutTask().run()
        clockIn()
        val month = months(1).single().assessmentMonth
        val screen = Robolectric.buildActivity(AttendanceConfirmActivity::class.java).setup().get()
        // The screen holds exactly one fragment of this type; its list shows years, each with its
        // months in a nested list.
        val all = screen.supportFragmentManager.fragments.filterIsInstance<AttendanceAllFragment>().single()
        val years = all.requireView().findViewById<RecyclerView>(R.id.common_recycler)
        val end = System.currentTimeMillis() + 10_000
        // The automatic refresh runs after the header's animation.
        while ((years.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        // measure(0, 0) is unspecified in both directions, so every row is measured and laid out.
        years.measure(0, 0)
        years.layout(0, 0, 1080, 1920)
        assertEquals(1, years.adapter!!.itemCount)
        // The single year row's inner list starts with the month just clocked into.
        val months = years.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.item_recycler)
        months.measure(0, 0)
        months.layout(0, 0, 1080, 1920)
        val row = months.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(month, row.findViewById<TextView>(R.id.tv_month).text.toString())
    }

    @Test
    fun detailBarFoldsTheMonthsClockIns() {
        clockIn()
        val open = months(1).single()
        // The detail screen reads the month and its record code from these extras.
        val intent = Intent(RuntimeEnvironment.getApplication(), AttendanceDetailActivity::class.java)
            .putExtra("attendanceMonthCN", open.assessmentMonth).putExtra("confirmRecordCode", open.confirmRecordCode)
        val screen = Robolectric.buildActivity(AttendanceDetailActivity::class.java, intent).setup().get()
        val groups = screen.findViewById<RecyclerView>(R.id.recycler_attendance_detail)
        val end = System.currentTimeMillis() + 10_000
        while ((groups.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // An exact size gives the rows real heights, which the bar's height check below needs.
        groups.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        groups.layout(0, 0, 1080, 1920)
        val group = groups.findViewHolderForAdapterPosition(0)!!.itemView
        val bar = group.findViewById<View>(R.id.bar_layout)
        // The bar a finger taps: the group's title.
        assertTrue(bar.height > 0)
        assertEquals("打卡记录", group.findViewById<TextView>(R.id.tv_type).text.toString())
        val days = group.findViewById<View>(R.id.recycler_attendance_item)
        // Folded at first, as the group's flag says; the first tap opens it, the second folds it.
        assertEquals(View.GONE, days.visibility)
        bar.performClick()
        assertEquals(View.VISIBLE, days.visibility)
        bar.performClick()
        assertEquals(View.GONE, days.visibility)
    }

    @Test
    fun aConfirmedMonthsSignatureIsShownNotAskedFor() {
        // Opened with a signature address, as for a month already confirmed; the assertions need
        // no backend reply.
        val intent = Intent(RuntimeEnvironment.getApplication(), AttendanceSignSureActivity::class.java)
            .putExtra("signUrl", "http://127.0.0.1/files/upload-1.png")
        val screen = Robolectric.buildActivity(AttendanceSignSureActivity::class.java, intent).setup().get()
        assertEquals("签名", screen.findViewById<TextView>(R.id.title_center_title).text.toString())
        // When the signature is only being shown, the submit action is hidden.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.bar_submit_text).visibility)
    }
}
