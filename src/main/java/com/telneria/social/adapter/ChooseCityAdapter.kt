/*
 * Lists insured areas by joinLocationName and highlights at most one row. The chosen row gets the
 * highlight colour and 16sp text, and the others get the plain colour and 14sp.
 */
package com.telneria.social.adapter

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.telneria.social.R
import com.telneria.social.model.InsuranceArea
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ChooseCityAdapter(data: MutableList<InsuranceArea>?) :
    BaseQuickAdapter<InsuranceArea, BaseViewHolder>(
        R.layout.social_item_choose_insured_land, data
    ) {

    /**
     * Holds the selected adapter position; -1 means nothing is selected.
     */
    private var mPisiont = -1


    override fun convert(helper: BaseViewHolder, item: InsuranceArea) {
        val tvAreaName = helper.getView<TextView>(R.id.tv_area_name)
        helper.setText(R.id.tv_area_name, item.joinLocationName)
        // Binding also writes isCheck on the item, so the flag is only current for rows that have
        // been bound since the last change.
        if (mPisiont == helper.layoutPosition) {
            item.isCheck = true
            helper.setTextColor(R.id.tv_area_name, ContextCompat.getColor(context, R.color.color_2EC7B8))
            tvAreaName.textSize = 16f
        } else {
            item.isCheck = false
            helper.setTextColor(R.id.tv_area_name, ContextCompat.getColor(context, R.color.color_353739))
            tvAreaName.textSize = 14f
        }
    }


    fun clickPosition(position: Int) {
        // Tapping the selected row clears it. With 3 selected, clickPosition(3) gives -1 and
        // clickPosition(5) gives 5.
        mPisiont = if (mPisiont == position) -1 else position
        notifyDataSetChanged()
    }
}
