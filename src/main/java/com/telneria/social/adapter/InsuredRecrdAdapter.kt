package com.telneria.social.adapter

import androidx.core.content.ContextCompat

import com.telneria.social.R
import com.telneria.social.model.InsuranceArea
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Shows insured areas as chips. Names longer than five characters are cut to five plus "...". The
 * selected chip is filled with white text, and the others get a grey background.
 */
class InsuredRecrdAdapter(data: ArrayList<InsuranceArea>?) :
    BaseQuickAdapter<InsuranceArea, BaseViewHolder>(
        R.layout.social_item_insured_record, data
    ) {

    private var mPisiont = -1


    override fun convert(helper: BaseViewHolder, item: InsuranceArea) {
        // A null joinLocationName throws NullPointerException during binding instead of showing an
        // empty label.
        val locationName = item?.joinLocationName?:throw  NullPointerException()
        var cutLocationName = locationName
        // For example, "ABCDEFG" becomes "ABCDE...", while a five-character name stays unchanged.
        if (locationName.length > 5) {
            cutLocationName = locationName.substring(0, 5) + "..."
        }
        helper.setText(R.id.tv_area_name, cutLocationName)
        if (mPisiont == helper.layoutPosition) {
            helper.setBackgroundResource(R.id.tv_area_name, R.drawable.round_6dp_2ec7b8_full)
            helper.setTextColor(R.id.tv_area_name, ContextCompat.getColor(context, R.color.white))
            // The selection is mirrored into isRecordCheck on each bound item.
            item?.isRecordCheck = true
        } else {
            helper.setBackgroundResource(R.id.tv_area_name, R.drawable.bg_round_4dp_ececed)
            helper.setTextColor(
                R.id.tv_area_name, ContextCompat.getColor(
                    context,
                    R.color.color_FF7F848B
                )
            )
            item?.isRecordCheck = false
        }
    }


    fun clickPosition(position: Int) {
        // Selecting the already selected chip clears it to -1; any other position replaces the
        // selection.
        mPisiont = if (mPisiont == position) -1 else position
        notifyDataSetChanged()
    }
}
