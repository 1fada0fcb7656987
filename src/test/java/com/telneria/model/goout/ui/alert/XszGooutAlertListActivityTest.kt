/*
 * Checks the go-out reminder screen reached through its ARouter route after the xsz login. Each
 * test resolves the route, builds the activity from an Intent that carries the route's extras, and
 * lets the main looper deliver the xsz answers. It then reads the reminder list and the hint. The
 * XszSignedIn rule starts the backend, the routes and the in-place dispatcher before each test and
 * restores the client afterwards, and login() runs first in every test. The third test drives the
 * calendar dialog to pick last month and expects the list to be empty.
 */
package com.telneria.model.goout.ui.alert

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.lib.common.module_base.entity.XszMessageTravelInfoBean
import com.telneria.model.XszSignedIn
import com.telneria.model.goout.R
import com.telneria.model.idle
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/**
 * The go-out reminders (/goout/XszGooutAlertActivity) after the xsz login: the subsidies the
 * employee applied for, and the company's push setting in a hint.
 */
@RunWith(RobolectricTestRunner::class)
class XszGooutAlertListActivityTest {

    /**
     * The rule's before() runs ahead of each test, so ARouter, the backend and the in-place client
     * are ready by the time login() is called.
     */
    @get:Rule
    val xsz = XszSignedIn()

    @Test
    fun listsTheSubsidiesAppliedForWithTheCompanysPushSetting() {
        xsz.login()
        // The screen of the route, opened with the go-out record's travel info as the route's extras.
        val route = ARouter.getInstance().build("/goout/XszGooutAlertActivity")
            .withSerializable("messageTravelInfo", XszMessageTravelInfoBean())
        // completion fills in the route's destination class from the registered route index.
        // Without it, destination stays unset and the Intent built below has no target.
        LogisticsCenter.completion(route)
        assertEquals(XszGooutAlertListActivity::class.java, route.destination)
        val intent = Intent(RuntimeEnvironment.getApplication(), route.destination).putExtras(route.extras)
        // setup() takes the activity through create, start and resume, so its requests go out
        // here. idle() then runs the answers that were posted to the main looper.
        val activity = Robolectric.buildActivity(XszGooutAlertListActivity::class.java, intent).setup().get()
        idle()
        // Three rows means every subsidy the seeded employee applied for is listed, not only those
        // of one record.
        assertEquals(3, activity.findViewById<RecyclerView>(R.id.recyclerView_alert).adapter!!.itemCount)
        val hint = activity.findViewById<TextView>(R.id.tv_go_out_alert_hint)
        assertEquals(View.VISIBLE, hint.visibility)
        assertEquals(true, hint.text.startsWith("当前企业设置了每日推送"))
    }

    @Test
    fun theHintCountsTheReminders() {
        xsz.login()
        val route = ARouter.getInstance().build("/goout/XszGooutAlertActivity")
            .withSerializable("messageTravelInfo", XszMessageTravelInfoBean())
        LogisticsCenter.completion(route)
        val intent = Intent(RuntimeEnvironment.getApplication(), route.destination).putExtras(route.extras)
        val activity = Robolectric.buildActivity(XszGooutAlertListActivity::class.java, intent).setup().get()
        idle()
        val hint = activity.findViewById<TextView>(R.id.tv_go_out_alert_hint)
        // The count in the hint must agree with the three rows the first test finds in the list.
        assertEquals(true, hint.text.endsWith("收到 3 条提醒事项"))
    }

    @Test
    fun aMonthPickedInTheCalendarListsThatMonthsSubsidies() {
        xsz.login()
        val route = ARouter.getInstance().build("/goout/XszGooutAlertActivity")
            .withSerializable("messageTravelInfo", XszMessageTravelInfoBean())
        LogisticsCenter.completion(route)
        val intent = Intent(RuntimeEnvironment.getApplication(), route.destination).putExtras(route.extras)
        val activity = Robolectric.buildActivity(XszGooutAlertListActivity::class.java, intent).setup().get()
        idle()
        // The three subsidies were applied for this month; last month has none.
        val last = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
        // The calendar icon opens a dialog built from pickers. The test walks that dialog's
        // content view by child position, so reordering the dialog's children breaks the indexes
        // used below.
        activity.findViewById<View>(R.id.iv_calendar).performClick()
        val root = ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.content) as ViewGroup
        // These are the children of the dialog's first column. Index 1 is the year picker and
        // index 2 is the month picker, which counts from 1, hence the +1 on Calendar.MONTH. Index
        // 3 is a row whose second child is the button that applies the choice.
        val pickers = (root.getChildAt(0) as LinearLayout).let { col -> (0 until col.childCount).map { col.getChildAt(it) } }
        (pickers[1] as NumberPicker).value = last.get(Calendar.YEAR)
        (pickers[2] as NumberPicker).value = last.get(Calendar.MONTH) + 1
        ((pickers[3] as LinearLayout).getChildAt(1) as Button).performClick()
        idle()
        // In a January run, last falls in December of the previous year. The year picker then
        // changes as well, and the label reads 12月.
        assertEquals("${last.get(Calendar.MONTH) + 1}月", activity.findViewById<TextView>(R.id.tv_go_out_alert_month).text.toString())
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.recyclerView_alert).adapter!!.itemCount)
    }
}
