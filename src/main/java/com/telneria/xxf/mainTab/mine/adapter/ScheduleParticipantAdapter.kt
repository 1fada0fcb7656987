/*
 * Binds address-book people (BookCollectItem) as the participant rows of a schedule, each with an
 * avatar and shortened name, department and role. Folding is driven by two public fields set from
 * outside: mParticipantNum, the total count, and mIsParticipantOpen, whether the list is expanded.
 * convert reads them to place a single 展开/收起 toggle, whose clicks go out through the tv_open
 * child-click id.
 */
package com.telneria.xxf.mainTab.mine.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.BookCollectItem
import com.telneria.xxf.utils.CRMImageLoadUtils
import com.telneria.xxf.utils.fixContentDex
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class ScheduleParticipantAdapter :
    BaseQuickAdapter<BookCollectItem, MultiBaseViewHolder>(R.layout.crm_adapter_schedule_participant_item) {

    companion object {
        /**
         * Threshold: the toggle appears only when there are at least this many participants.
         */
        const val ParticipantOpenNum = 4
    }

    var mParticipantNum: Int = 0
    var mIsParticipantOpen = false

    override fun convert(holder: MultiBaseViewHolder, itemData: BookCollectItem) {
        // The participant_line view is toggled by whether this is the first row (adapterPosition
        // 0).
        holder.setGone(R.id.participant_line, holder.adapterPosition != 0)
        val personalPhoto = holder.getView<ImageView>(R.id.iv_participant_photo)
        CRMImageLoadUtils.getCircleImage(personalPhoto.context, personalPhoto, itemData.avatar)
        holder.setText(R.id.iv_participant_name, fixContent(itemData.userName, 5).fixContentDex())
        holder.setText(
            R.id.iv_participant_dept,
            fixContent(itemData.departmentName).fixContentDex()
        )
        holder.setText(
            R.id.iv_participant_role_name,
            fixContent(itemData.roleName).fixContentDex()
        )
        val participantOpenTextView = holder.getView<TextView>(R.id.tv_open)
        // When collapsed the toggle sits on the row at position 2; when expanded it sits on the
        // last row. With 6 participants it is on row 2 collapsed and row 5 expanded; with 3 it
        // never shows.
        participantOpenTextView.visibility =
            if (mParticipantNum >= ParticipantOpenNum && (((!mIsParticipantOpen && holder.adapterPosition == 2)) || (mIsParticipantOpen && holder.adapterPosition == data.size - 1))) View.VISIBLE else View.GONE
        participantOpenTextView.text = if (mIsParticipantOpen) "收起" else "展开"
        participantOpenTextView.setCompoundDrawablesWithIntrinsicBounds(
            if (mIsParticipantOpen) R.drawable.crm_ic_participant_pick_up else R.drawable.crm_ic_participant_pick_down,
            0,
            0,
            0
        )
        holder.addOnClickListener(R.id.tv_open)
    }

    /**
     * Text longer than fixLength is cut to that many characters plus "..". With length 5, a
     * 7-character name keeps its first 5. Null or empty input is returned unchanged.
     */
    private fun fixContent(content: String?, fixLength: Int = 10): String? {
        return if (!content.isNullOrEmpty()) if (content.length > fixLength) content.substring(
            0,
            fixLength
        ) + ".." else content else content

    }
}
