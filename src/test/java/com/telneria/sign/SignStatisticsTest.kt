/*
 * Adds two sign-ins through XqfSignModel and waits until both report success. It then opens the
 * statistics screen and waits for its count and rows to show them. Every wait pumps the main
 * looper, so the model's callbacks and the screen's loads are delivered on the test thread.
 */
package com.telneria.sign

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telneria.attendance.R
import com.telneria.commonHrm.network.rx.RxCallBack
import com.telneria.gwyc.sdk.waitFor
import com.telneria.module_hrm.main.HrmEmployee
import com.telneria.sign.bean.XqfAddBean
import com.telneria.sign.model.XqfSignModel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job "sign statistics": the month's sign-ins show grouped under their day, with the month's count.
 */
@RunWith(RobolectricTestRunner::class)
class SignStatisticsTest {

    @get:Rule
    val employee = HrmEmployee()

    /**
     * Polls check, idling the main looper and sleeping 10 ms between tries. Once 10 seconds have
     * passed, it throws an AssertionError naming what.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out: $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun monthShowsTheSignInsUnderTheirDay() {
        var added = 0
        repeat(2) {
            // Only onSucessed is overridden, so an add that fails never raises added and the wait
            // below times out.
            XqfSignModel().add("园区A", "1号楼", 120.1, 30.2, "127.0.0.1", object : RxCallBack<XqfAddBean>() {
                override fun onSucessed(t: XqfAddBean?) {
                    added++
                }
            })
        }
        waitFor("sign-ins") { added == 2 }

        // The screen is opened only after both adds have succeeded, so it loads a month that
        // already holds them.
        val screen: Activity = Robolectric.buildActivity(XqfSignStatisticsActivity::class.java).setup().get()
        waitFor("count") { screen.findViewById<TextView>(R.id.tv_size).text.toString() == "2" }
        val rows = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // Today's header row, then its two sign-ins.
        waitFor("rows") { rows.adapter?.itemCount == 3 }
    }
}
