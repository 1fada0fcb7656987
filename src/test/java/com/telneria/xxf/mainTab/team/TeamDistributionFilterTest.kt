package com.telneria.xxf.mainTab.team

import android.view.View
import android.widget.TextView
import com.telneria.xxf.CrmJobs
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.team.entry.TeamListSubTypeData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * CRM job "filter the team's trips" (团队分布's 筛选, opened by its filter mark): the page names the
 * chart segment's trip type, whom and where, and 实际出行 switches the type row to the trips made.
 */
@RunWith(RobolectricTestRunner::class)
class TeamDistributionFilterTest {

    @get:Rule
    val inPlace = CrmJobs.inPlace()

    @Test
    fun actualTripsSwitchTheTypeRowToTheTripsMade() {
        CrmJobs.login()
        // As a 团队出行统计 segment leaves it before 团队分布 opens.
        TeamDistributionFilterFragment.initSubListType(true, TeamListSubTypeData("拜访", "1", true))
        TeamDistributionFilterFragment.initBookSelectedMap(HashMap())
        TeamDistributionFilterFragment.initTeamAreaDatas(TeamAreaFragment.mUniqueCountryAreaData)
        val page = CrmJobs.open(TeamDistributionFilterFragment.newInstance())
        val filter = CrmJobs.find(page, TeamDistributionFilterFragment::class.java).requireView()
        val plan = filter.findViewById<TextView>(R.id.btn_plan_type)
        assertEquals("拜访", plan.text.toString())
        assertEquals("全公司", filter.findViewById<TextView>(R.id.btn_travel_personnel_type).text.toString())
        assertEquals("全国", filter.findViewById<TextView>(R.id.btn_travel_destination_type).text.toString())
        val actual = filter.findViewById<View>(R.id.fly_actual_type)
        assertTrue("实际出行 has a size a finger can tap", actual.width > 0 && actual.height > 0)
        assertTrue(plan.height > 0 && plan.width > 0)

        actual.performClick()
        CrmJobs.settle()
        assertTrue(actual.isSelected)
        assertEquals(View.GONE, plan.visibility)
        assertEquals(View.VISIBLE, filter.findViewById<View>(R.id.btn_actual_type).visibility)
    }
}
