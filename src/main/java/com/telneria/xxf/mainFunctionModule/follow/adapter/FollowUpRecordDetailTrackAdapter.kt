/*
 * Shows each visit track as a line naming the start and end places and a line with mileage, start
 * date and start and end times. convert turns the timestamp strings into milliseconds with the CRM
 * time helpers, formats them, and writes the text into the recycled row.
 */
package com.telneria.xxf.mainFunctionModule.follow.adapter

import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.follow.entry.FollowVisitTrackItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.utils.CRMTimeUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

import java.util.ArrayList

/**跟进记录详情，拜访轨迹*/
class FollowUpRecordDetailTrackAdapter :
        BaseQuickAdapter<FollowVisitTrackItem.Bean, MultiBaseViewHolder>(R.layout.crm_adapter_follow_up_record_details_track) {

    var allData: ArrayList<FollowVisitTrackItem.Bean>? = null
    var foldData: ArrayList<FollowVisitTrackItem.Bean>? = null
    /**
     * A null item sets nothing, so the row keeps whatever it showed when last bound.
     */
    override fun convert(holder: MultiBaseViewHolder, item: FollowVisitTrackItem.Bean?) {

        item?.let {
            val startPlace =
                    CRMDataUtils.transformationNullOrEmpty(item.startAddress)
            val endPlace =
                    CRMDataUtils.transformationNullOrEmpty(item.endAddress)
            // The date comes only from startTime, so a trip that runs past midnight still shows
            // its start day. The text line reads mileage, three spaces, MM-dd, three spaces, then
            // HH:mm - HH:mm with a trailing space.
            val date = CRMTimeUtils.getTime(
                    CRMTimeUtils.string2MillisDefaultLocal(
                            item.startTime
                    ), "MM-dd"
            )
            val startTime = CRMTimeUtils.getTime(
                    CRMTimeUtils.string2MillisDefaultLocal(
                            item.startTime
                    ), "HH:mm"
            )
            val endTime = CRMTimeUtils.getTime(
                    CRMTimeUtils.string2MillisDefaultLocal(
                            item.endTime
                    ), "HH:mm"
            )
            // The line view's state depends on whether this row is at adapter position 0, so the
            // first row differs from the rest. The title joins the two places with a hyphen, as in
            // start-end.
            holder.setGone(R.id.line, holder.adapterPosition != 0)
                    .setText(R.id.visit_track_name_text, "$startPlace-$endPlace")
                    .setText(R.id.visit_track_time_text,
                            "${item.mileage}   $date   $startTime - $endTime ")
        }
    }
}
