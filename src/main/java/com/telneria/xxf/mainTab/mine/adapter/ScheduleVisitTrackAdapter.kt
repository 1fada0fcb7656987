/*
 * Binds each route segment of a visit track into a row showing the route, mileage, end date and
 * start-end time, each shortened and passed through fixContentDex. The last row also carries an
 * expand/collapse link whose visibility, label and arrow depend on two fields the host sets, and
 * its click is forwarded as a child click.
 */
package com.telneria.xxf.mainTab.mine.adapter

import android.view.View
import android.widget.TextView

import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.RouteListItem
import com.telneria.xxf.utils.CRMDateUtils
import com.telneria.xxf.utils.fixContentDex
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class ScheduleVisitTrackAdapter : BaseQuickAdapter<RouteListItem, MultiBaseViewHolder>(R.layout.crm_adapter_schedule_visit_track_item) {
    companion object{
        const val ParticipantOpenNum=3
    }

    var mParticipantNum = 0
    var mIsParticipantOpen = false

    override fun convert(holder: MultiBaseViewHolder, itemData: RouteListItem) {
        // The divider's visibility is switched by whether this row is the last one in the adapter.
        holder.setGone(R.id.participant_line,  holder.adapterPosition != itemCount-1)
        holder.setText(R.id.tv_get_location,  fixContentDex(fixContent(itemData.startAddress+" - "+itemData.endAddress, 20)))
        holder.setText(R.id.tv_mileage, fixContentDex(fixContent(itemData.mileage)))
        holder.setText(R.id.tv_date,  fixContentDex(fixContent(CRMDateUtils.formatMMDDStr(itemData.endTime))))
        holder.setText(R.id.tv_time,  fixContentDex(fixContent(CRMDateUtils.formatHHMMStr(itemData.startTime))) + "-" + fixContentDex(fixContent(CRMDateUtils.formatHHMMStr(itemData.endTime))))
        //查看更多
        val tvOpen = holder.getView<TextView>(R.id.tv_open)

        // Shown only on the last row and only above three participants: with mParticipantNum 5 it
        // appears, and with 3 it stays gone.
        tvOpen.visibility = if (holder.adapterPosition == data.size - 1 && mParticipantNum > ParticipantOpenNum) View.VISIBLE else View.GONE
        tvOpen.text = if (mIsParticipantOpen) "收起" else "展开更多"
        tvOpen.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (mIsParticipantOpen) R.drawable.crm_ic_participant_pick_up else R.drawable.crm_ic_participant_pick_down,
            0
        )
        holder.addOnClickListener(R.id.tv_open)
    }

    private fun fixContent(content: String, fixLength: Int = 10): String {
        // Cuts anything longer than fixLength and appends two dots, so a 25-character route with
        // the limit of 20 becomes its first 20 characters plus "..". Shorter or empty text is
        // returned as is.
        return if (!content.isNullOrEmpty() && content.length > fixLength) content.take(fixLength) + ".." else content
    }

}
