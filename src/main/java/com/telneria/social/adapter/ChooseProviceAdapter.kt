/*
 * Lists provinces by proviceName and shows the iv_select mark on the single chosen row only.
 */
package com.telneria.social.adapter

import com.telneria.social.R
import com.telneria.social.model.queryInsuranceAreaAll
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ChooseProviceAdapter(data: MutableList<queryInsuranceAreaAll>?) :
    BaseQuickAdapter<queryInsuranceAreaAll, BaseViewHolder>(
        R.layout.social_item_choose_insured_land, data
    ) {

    private var mPisiont = -1


    override fun convert(helper: BaseViewHolder, item: queryInsuranceAreaAll) {
        helper.setText(R.id.tv_area_name, item.proviceName)
        if (mPisiont == helper.layoutPosition) {
            // setGone(false) makes the mark visible, and true hides it.
            helper.setGone(R.id.iv_select, false)
        } else {
            helper.setGone(R.id.iv_select, true)
        }
    }


    fun clickProvicePosition(position: Int) {
        // There is no toggle here: clicking the selected row again keeps it selected.
        mPisiont = position
        notifyDataSetChanged()
    }
}
