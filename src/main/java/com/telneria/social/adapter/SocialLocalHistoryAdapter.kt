package com.telneria.social.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telneria.module_training.comm.basemodule.utils.view.TrainFlowLayout
import com.telneria.module_training.maue.ui.adapter.FlowAdapter
import com.telneria.social.R
import com.telneria.social.model.InsuranceArea

/**
 * The recently used insured places as tags; the tag at the clicked position is marked
 * (isRecordCheck), a second click on it clears the mark. Names longer than 5 characters are cut.
 * With no places saved yet (null) it starts empty.
 */
class SocialLocalHistoryAdapter(private val mContext: Context, data: MutableList<InsuranceArea>?) :
    FlowAdapter<InsuranceArea>(data ?: ArrayList()) {

    private var mPosition = -1

    override fun getView(parent: TrainFlowLayout, position: Int, item: InsuranceArea): View {
        val view = LayoutInflater.from(mContext).inflate(R.layout.social_item_insured_record, parent, false)
        val name = view.findViewById<TextView>(R.id.tv_area_name)
        val locationName = item.joinLocationName ?: ""
        name.text = if (locationName.length > 5) locationName.substring(0, 5) + "..." else locationName
        if (mPosition == position) {
            name.setBackgroundResource(R.drawable.round_6dp_2ec7b8_full)
            name.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            item.isRecordCheck = true
        } else {
            name.setBackgroundResource(R.drawable.bg_round_4dp_ececed)
            name.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF7F848B))
            item.isRecordCheck = false
        }
        return view
    }

    fun clickPosition(position: Int) {
        mPosition = if (mPosition == position) -1 else position
        notifyDataChanged()
    }
}
