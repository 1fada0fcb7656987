package com.telneria.xwelfare

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telneria.base.H5LinesTestLogin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/**
 * Welfare job "calendar" (grid code sdk:20, and the fortunes tab's calendar card): once the shop
 * line is signed in, the welfare screen shows today's almanac with its twelve periods; its close
 * image closes it.
 */
@RunWith(RobolectricTestRunner::class)
class XWelfareMainActivityTest {

    @Test
    fun showsTodaysAlmanac() {
        H5LinesTestLogin.login()
        val activity = Robolectric.buildActivity(XWelfareMainActivity::class.java).setup().get()
        val periods = activity.findViewById<RecyclerView>(R.id.xwelfare_calendar_recyclerview_time)
        H5LinesTestLogin.idle()

        val today = Calendar.getInstance()
        assertEquals("${today.get(Calendar.MONTH) + 1}月${today.get(Calendar.DAY_OF_MONTH)}日", activity.findViewById<TextView>(R.id.xwelfare_calendar_tv).text.toString())
        assertEquals(12, periods.adapter!!.itemCount)
        val yi = activity.findViewById<RecyclerView>(R.id.xwelfare_calendar_recyclerview_yi)
        assertEquals(2, yi.adapter!!.itemCount)
        // Each 宜 row shows its word.
        yi.measure(0, 0)
        yi.layout(0, 0, 1080, 400)
        assertTrue(yi.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.xwelfare_calendar_tv).text.isNotEmpty())
        assertTrue(activity.findViewById<TextView>(R.id.xwelfare_calendar_tv_baiji).text.isNotEmpty())

        // The close image calls the screen's onBackClick from the layout.
        activity.findViewById<android.view.View>(R.id.calendar_close_image).performClick()
        assertTrue(activity.isFinishing)
    }
}
