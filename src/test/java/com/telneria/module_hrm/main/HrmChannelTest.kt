package com.telneria.module_hrm.main

import android.view.View
import android.widget.GridView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.telneria.module_home.model.ChannelData
import com.telneria.module_home.model.EditChannelRequestModel
import com.telneria.module_home.ui.home.fragment.HRMFragment
import com.telneria.module_home.viewmodels.AddHomeViewModel
import com.telneria.module_home.viewmodels.HomeViewModel
import com.telneria.module_hrm.R
import com.telneria.module_mine.await
import com.telneria.module_mine.settle
import com.telneria.xxp.BackendTestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import java.time.Duration

/**
 * The Home tab's HRM channel ("hrm", HRMFragment), after a signed-in start against the backend
 * stand-in: the channel trades its ticket for an HRM token and hosts the HRM home, whose module
 * grid shows its first page of modules.
 */
class HrmChannelTest : BackendTestHost() {

    @Test
    fun theChannelSignsInToHrmAndShowsTheHomeWithItsModules() {
        signedInMain()
        // 张三 adds the channel (人事) to his home channels, as the channel editor saves it.
        AddHomeViewModel().await {
            editChannelList(EditChannelRequestModel(data = listOf("201", "202", "203", "204", "214").mapIndexed { i, id -> ChannelData(i, id) }, serviceType = 5))
        }
        val home = KoinJavaComponent.get(HomeViewModel::class.java)
        home.getShowChannelList(false)
        settle { home.updateEvent.value != null }

        val channel = HRMFragment()
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, channel).commitNow()
        settle(Duration.ofMillis(100)) {
            channel.childFragmentManager.fragments.firstOrNull()?.view?.findViewById<View>(R.id.ll_content)?.visibility == View.VISIBLE
        }
        val page = channel.childFragmentManager.fragments.first().requireView()
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        page.layout(0, 0, 1080, 1920)
        val grid = page.findViewById<ViewPager>(R.id.viewPager)
        assertTrue(grid.height > 0)
        val modules = grid.getChildAt(0) as GridView
        assertEquals(listOf("考勤", "签到", "社保", "审批", "档案"),
            (0 until modules.childCount).map { modules.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() })
    }
}
