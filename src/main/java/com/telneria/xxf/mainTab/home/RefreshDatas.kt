/*
 * Turns the sections of a HomeItemsData into HomeItem rows for the home list and shows them in
 * mHomeAdapter, all on the main thread. Each non-null section (backlog, today's calendar, business
 * assistant, statistics) becomes one item tagged by itemType and carrying that section's orderNum.
 * The items are appended to the adapter's current data, the whole list is sorted by orderNum, and
 * a final load-finished item is added. The result is then pushed back through setNewData.
 */
package com.telneria.xxf.mainTab.home

import com.telneria.xxf.mainTab.superHome.entry.HomeItem
import com.telneria.xxf.mainTab.superHome.entry.HomeItemsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HomeFragment.refreshDatas(homeItemsData: HomeItemsData): Unit = withContext(Dispatchers.Main) {

    // Item types: 1 backlog, 2 today's schedule, 3 business assistant, 4 statistics, 5 load finished
    if (null != homeItemsData.BACKLOG) {
        val backlog = HomeItem()
        backlog.itemType = 1
        backlog.todoDataItem = homeItemsData.BACKLOG
        backlog.orderNum = homeItemsData.BACKLOG!!.orderNum
        mHomeAdapter.data.add(backlog)
    }
    if (null != homeItemsData.TODAYCALENDAR) {
        val todayCalendar = HomeItem()
        todayCalendar.itemType = 2
        // The schedule list is also kept on the fragment in mTodaySchedules, besides being
        // attached to the calendar row.
        mTodaySchedules = homeItemsData.TODAYCALENDAR!!.listTodaySchedule
        todayCalendar.scheduleItems = homeItemsData.TODAYCALENDAR!!.listTodaySchedule
        todayCalendar.orderNum = homeItemsData.TODAYCALENDAR!!.orderNum
        mHomeAdapter.data.add(todayCalendar)
    }
    if (null != homeItemsData.BUSINESSASSISTANT) {
        val business = HomeItem()
        business.itemType = 3
        business.orderNum = homeItemsData.BUSINESSASSISTANT!!.orderNum
        mHomeAdapter.data.add(business)
    }

    if (null != homeItemsData.STATISTICALANALYSES) {
        val business = HomeItem()
        business.itemType = 4
        // The statistics row takes its update time from the top-level UPDATETIME, not from the
        // statistics section.
        business.scheduleUpdateTime = homeItemsData.UPDATETIME
        business.statisticalAnalyses = homeItemsData.STATISTICALANALYSES
        business.orderNum = homeItemsData.STATISTICALANALYSES!!.orderNum
        mHomeAdapter.data.add(business)
    }

    // sortBy is stable, so rows with equal orderNum keep their append order; with backlog orderNum
    // 3 and calendar orderNum 1, the calendar row comes first. Any rows already in the adapter are
    // sorted in too.
    if (mHomeAdapter.data.size > 1) {
        mHomeAdapter.data.sortBy {
            it.orderNum
        }
    }

    // Added after sorting so the load-finished row always ends the list, whatever the orderNum
    // values.
    val loadFinish = HomeItem()
    loadFinish.itemType = 5
    mHomeAdapter.data.add(loadFinish)
    // The adapter update runs on the main thread, as does the list building above.
    withContext(Dispatchers.Main){
        mHomeAdapter.setNewData(mHomeAdapter.data)
    }
}
