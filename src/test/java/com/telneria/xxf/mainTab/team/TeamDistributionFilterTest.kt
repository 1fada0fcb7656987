/*
 * Drives the team trip filter page and the area picker under Robolectric with a signed-in session.
 * Each test first seeds the filter fragment's static inputs: a trip type, an empty booking map and
 * the country-level area data. It then opens either the filter page alone or 团队分布, which reaches
 * the filter through its filter mark. The area tests walk the picker's province, city and district
 * lists through one tap helper. Because list data, hints and counts arrive after posted work, they
 * are read through settled polls rather than at once.
 */
package com.telneria.xxf.mainTab.team

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.CrmJobs
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.team.entry.TeamAreaData
import com.telneria.xxf.mainTab.team.entry.TeamListSubTypeData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * CRM job "filter the team's trips" (团队分布's 筛选, opened by its filter mark): the page names the
 * chart segment's trip type, whom and where, and 实际出行 switches the type row to the trips made;
 * a district picked under 出行地点 leaves 团队分布 the trips there.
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
        // Each test repeats all three init calls before opening a page, so every page starts from
        // the same trip type, booking map and area data, whatever an earlier test left.
        TeamDistributionFilterFragment.initBookSelectedMap(HashMap())
        // The country-level data makes the place start at 全国, which the destination assertion
        // below expects.
        TeamDistributionFilterFragment.initTeamAreaDatas(TeamAreaFragment.mUniqueCountryAreaData)
        val page = CrmJobs.open(TeamDistributionFilterFragment.newInstance())
        // The view is required from the fragment found in the opened page, so this throws if the
        // filter has not been attached and laid out yet.
        val filter = CrmJobs.find(page, TeamDistributionFilterFragment::class.java).requireView()
        val plan = filter.findViewById<TextView>(R.id.btn_plan_type)
        // The type row shows the name handed to initSubListType, while whom and where start at
        // their widest choices.
        assertEquals("拜访", plan.text.toString())
        assertEquals("全公司", filter.findViewById<TextView>(R.id.btn_travel_personnel_type).text.toString())
        assertEquals("全国", filter.findViewById<TextView>(R.id.btn_travel_destination_type).text.toString())
        // Robolectric lays the page out, so a zero width or height would mean the switch is
        // collapsed or hidden.
        val actual = filter.findViewById<View>(R.id.fly_actual_type)
        assertTrue("实际出行 has a size a finger can tap", actual.width > 0 && actual.height > 0)
        assertTrue(plan.height > 0 && plan.width > 0)

        // After the click and settle, 实际出行 is selected, the planned-type button is gone and the
        // actual-type button shows in its place.
        actual.performClick()
        CrmJobs.settle()
        assertTrue(actual.isSelected)
        assertEquals(View.GONE, plan.visibility)
        assertEquals(View.VISIBLE, filter.findViewById<View>(R.id.btn_actual_type).visibility)
    }

    @Test
    fun aDistrictPickedAsThePlaceLeavesTheTripsThere() {
        CrmJobs.login()
        // 全部 with an empty code puts no trip type limit on the list, so only the place choice
        // later changes the count.
        TeamDistributionFilterFragment.initSubListType(true, TeamListSubTypeData("全部", "", true))
        TeamDistributionFilterFragment.initBookSelectedMap(HashMap())
        TeamDistributionFilterFragment.initTeamAreaDatas(TeamAreaFragment.mUniqueCountryAreaData)
        // This test opens 团队分布 itself, so the filter's confirm has a trip list to narrow.
        val page = CrmJobs.open(TeamDistributionFragment.newInstance())
        val trips = CrmJobs.find(page, TeamDistributionFragment::class.java).requireView()
        // Read anew on each call because settled polls it until the text matches.
        val count = { trips.findViewById<TextView>(R.id.tv_team_count).text.toString() }
        // 张三's trips of today (the stand-in's): a visit in 徐汇区, a dinner in 静安区.
        CrmJobs.settled { count() == "共2人次" }
        // Opening the filter and then its destination row shows the area picker, found next in the
        // same page.
        trips.findViewById<View>(R.id.iv_team_list_filter).performClick()
        CrmJobs.find(page, TeamDistributionFilterFragment::class.java).requireView().findViewById<View>(R.id.btn_travel_destination_type).performClick()
        val areas = CrmJobs.find(page, TeamAreaFragment::class.java)
        // Waits until the list holds the name, then clicks the first row with that address whose
        // type is NormalItemType, passing over rows of other item types. The list fragment is
        // passed in because 上海市 appears in both the province and the city lists.
        val tap = { list: Fragment, name: String ->
            val rows = list.requireView().findViewById<RecyclerView>(R.id.contentRecyclerview)
            CrmJobs.settled { (rows.adapter as BaseQuickAdapter<*, *>).data.any { (it as TeamAreaData).address == name } }
            val at = (rows.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as TeamAreaData).address == name && it.itemType == TeamAreaData.NormalItemType }
            CrmJobs.row(rows, at).findViewById<View>(R.id.tv_name).performClick()
            CrmJobs.settle()
        }
        // 全国 off, 上海市 and its city on (each district with them), then 徐汇区 and 长宁区 off again.
        CrmJobs.settled { TeamAreaFragment.mLastAreaListData.isNotEmpty() }
        // Tapping the country row turns 全国 off, so the picks that follow are counted as single
        // areas.
        areas.requireView().findViewById<View>(R.id.rlly_country_parent).performClick()
        CrmJobs.settle()
        // 上海市 is picked first as the province, then as its city.
        tap(areas.mProvinceAreaFragment, "上海市")
        tap(areas.mCityAreaFragment, "上海市")
        // Turning off 徐汇区 and 长宁区 leaves 静安区, where one of the two trips was.
        tap(areas.mRegionAreaFragment, "徐汇区")
        tap(areas.mRegionAreaFragment, "长宁区")
        // The picker's confirm returns to the filter page, whose own confirm then applies the
        // place to 团队分布.
        areas.requireView().findViewById<View>(R.id.btn_selected_confirm).performClick()
        CrmJobs.settle()
        CrmJobs.find(page, TeamDistributionFilterFragment::class.java).requireView().findViewById<View>(R.id.tv_confirm).performClick()
        // Of the two trips, only the dinner in 静安区 is left, so the count reads 共1人次.
        CrmJobs.settled { count() == "共1人次" }
        // The first remaining row's address shows that the trip kept is the one in 静安区.
        assertEquals("上海市静安区南京西路1000号", CrmJobs.row(trips.findViewById(R.id.trip_recyclerview), 0)
            .findViewById<TextView>(R.id.tv_trip_address).text.toString())
    }

    @Test
    fun aDistrictPickedAgainAfterAllOfItsCitysWereOffIsPicked() {
        CrmJobs.login()
        TeamDistributionFilterFragment.initSubListType(true, TeamListSubTypeData("全部", "", true))
        TeamDistributionFilterFragment.initBookSelectedMap(HashMap())
        TeamDistributionFilterFragment.initTeamAreaDatas(TeamAreaFragment.mUniqueCountryAreaData)
        val page = CrmJobs.open(TeamDistributionFilterFragment.newInstance())
        // The picker is opened straight from the filter page; no trip list is needed for the hint
        // checks.
        CrmJobs.find(page, TeamDistributionFilterFragment::class.java).requireView().findViewById<View>(R.id.btn_travel_destination_type).performClick()
        val areas = CrmJobs.find(page, TeamAreaFragment::class.java)
        val hint = { areas.requireView().findViewById<TextView>(R.id.tv_selected_hint).text.toString() }
        val tap = { list: Fragment, name: String ->
            val rows = list.requireView().findViewById<RecyclerView>(R.id.contentRecyclerview)
            CrmJobs.settled { (rows.adapter as BaseQuickAdapter<*, *>).data.any { (it as TeamAreaData).address == name } }
            val at = (rows.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as TeamAreaData).address == name && it.itemType == TeamAreaData.NormalItemType }
            CrmJobs.row(rows, at).findViewById<View>(R.id.tv_name).performClick()
            CrmJobs.settle()
        }
        // 全国 off, 上海市 on, every district of its city off, then 徐汇区 on again.
        CrmJobs.settled { hint() == "已选择：全国" }
        areas.requireView().findViewById<View>(R.id.rlly_country_parent).performClick()
        CrmJobs.settle()
        tap(areas.mProvinceAreaFragment, "上海市")
        tap(areas.mCityAreaFragment, "上海市")
        // Turning off all three districts of the city leaves nothing picked, which the hint
        // reports as 0 个地区.
        for (district in listOf("徐汇区", "长宁区", "静安区")) tap(areas.mRegionAreaFragment, district)
        CrmJobs.settled { hint() == "已选择：0 个地区" }
        // 徐汇区 must count again even though no district of its city was on when it was tapped.
        tap(areas.mRegionAreaFragment, "徐汇区")
        CrmJobs.settled { hint() == "已选择：1 个地区" }
        // One area is picked, so the picker can be confirmed.
        assertTrue(areas.requireView().findViewById<View>(R.id.btn_selected_confirm).isEnabled)
    }

    @Test
    fun confirmIsOffWhileNoPlaceIsPickedAndOnAfterAPick() {
        CrmJobs.login()
        TeamDistributionFilterFragment.initSubListType(true, TeamListSubTypeData("全部", "", true))
        TeamDistributionFilterFragment.initBookSelectedMap(HashMap())
        TeamDistributionFilterFragment.initTeamAreaDatas(TeamAreaFragment.mUniqueCountryAreaData)
        val page = CrmJobs.open(TeamDistributionFilterFragment.newInstance())
        CrmJobs.find(page, TeamDistributionFilterFragment::class.java).requireView().findViewById<View>(R.id.btn_travel_destination_type).performClick()
        val areas = CrmJobs.find(page, TeamAreaFragment::class.java)
        val confirm = areas.requireView().findViewById<View>(R.id.btn_selected_confirm)
        val hint = { areas.requireView().findViewById<TextView>(R.id.tv_selected_hint).text.toString() }
        CrmJobs.settled { hint() == "已选择：全国" }
        areas.requireView().findViewById<View>(R.id.rlly_country_parent).performClick()
        // With 全国 off and nothing else on, the hint falls to 0 个地区.
        CrmJobs.settled { hint() == "已选择：0 个地区" }
        // Confirm stays off while no place is picked.
        assertFalse(confirm.isEnabled)
        val rows = areas.mProvinceAreaFragment.requireView().findViewById<RecyclerView>(R.id.contentRecyclerview)
        // Finds the normal 上海市 row in the province list directly, without the tap helper's wait,
        // since the list was already shown.
        val at = (rows.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as TeamAreaData).address == "上海市" && it.itemType == TeamAreaData.NormalItemType }
        CrmJobs.row(rows, at).findViewById<View>(R.id.tv_name).performClick()
        // A province picked alone counts as one area and turns confirm on.
        CrmJobs.settled { hint() == "已选择：1 个地区" }
        assertTrue(confirm.isEnabled)
    }
}
