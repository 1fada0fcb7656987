/*
 * Flattens team schedule entries into the schedule adapter's data. Each entry goes in as a type-4
 * row, followed by its follow-up details, with a type-5 date header added whenever a detail's
 * parsed start time differs from the previous detail's.
 */
package com.telneria.xxf.mainTab.mine.subSchedule

import com.telneria.xxf.mainTab.mine.subSchedule.entry.MineScheduleItem
import com.telneria.xxf.mainTab.mine.subSchedule.entry.TeamScheduleItemEntry
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//加载异步数据
suspend fun MineScheduleFragment.loadTeamScheduleItems(teamScheduleItems: TeamScheduleItemEntry.TeamScheduleItemData) {
    var tempData: Date? = null

    for (teamScheduleItem in teamScheduleItems.data) {

        mTeamScheduleAdapter.data.add(teamScheduleItem.apply {
            this.itemType = 4
        })


        if (teamScheduleItem.followScheduleDetailList == null) {
            continue
        }

        if (teamScheduleItem.followScheduleDetailList.isEmpty()) {
            continue
        }

        // This is reset for each team entry, so that entry's first detail nearly always gets a
        // header. For example, details at 09:00, 09:00 and 10:00 give: header, row, row, header,
        // row.
        tempData = Date()

        for (followScheduleDetailItem in teamScheduleItem.followScheduleDetailList) {

            try {
                // Date inequality compares the parsed instants, so how rows are grouped depends on
                // the precision of mSimpleFormat. A start time that fails to parse is dropped
                // silently by the empty catch.
                val itemDateStart = mSimpleFormat.parse(followScheduleDetailItem.startTime)

                //添加分组


                if (tempData != itemDateStart) {
                    mTeamScheduleAdapter.data.add(MineScheduleItem().apply {
                        this.itemType = 5
                        this.startTime = mSimpleFormat.format(itemDateStart)
                        tempData = itemDateStart
                    })
                    mTeamScheduleAdapter.data.add(followScheduleDetailItem)
                } else {
                    mTeamScheduleAdapter.data.add(followScheduleDetailItem)
                }
            } catch (e: Exception) {
            }


        }
    }


    // The loading dialog closes and the adapter is notified once, only after every row has been
    // appended.
    withContext(Dispatchers.Main) {
        dismissLoadingDialog()

        mTeamScheduleAdapter.notifyDataSetChanged()

    }

}
