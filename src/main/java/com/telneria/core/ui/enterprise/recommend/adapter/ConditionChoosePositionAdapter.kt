/*
 * Binds ExtensionDetailModel rows into a single-choice position list. Each row shows the name, the
 * city plus a formatted salary, and a tick or empty icon taken from isSelected. Animation is
 * switched off, but CustomAnimation1 stays assigned for use if animationEnable is turned on.
 */
package com.telneria.core.ui.enterprise.recommend.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.telneria.core.R
import com.telneria.core.model.enterprise.recommend.ExtensionDetailModel
import com.telneria.core.utils.DecimalUtil
import com.telneria.core.widget.common.anim.CustomAnimation1
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ConditionChoosePositionAdapter(context: Context) :
    BaseQuickAdapter<ExtensionDetailModel, BaseViewHolder>(R.layout.item_condition_select_position) {
    init {
        animationEnable = false
        adapterAnimation = CustomAnimation1()
    }

    override fun convert(h: BaseViewHolder, item: ExtensionDetailModel) {
        val tvPosName = h.getView<TextView>(R.id.tvPosName)
        val ivSelected = h.getView<ImageView>(R.id.ivSelected)
        val tvPosContent = h.getView<TextView>(R.id.tvPosContent)
        tvPosName.text = item?.name

        // Missing salary bounds fall back to 0 before formatting. salaryType and isFaceTalk are
        // asserted non-null, so a model without them throws during bind.
        val min = item?.salaryMin ?: 0
        val max = item?.salaryMax ?: 0
        val salaryType = item?.salaryType!!
        val faceTalk = item.isFaceTalk!!
        val formatSalaryStr = DecimalUtil.formatSalaryStr(salaryType, faceTalk, min, max)
        tvPosContent.text = item?.cityName + "  |   " + formatSalaryStr

        // Both branches set the icon because a recycled holder would otherwise keep the previous
        // row's image.
        if (item?.isSelected == true) {
            ivSelected.setImageResource(R.drawable.ic_single_choose)
        } else {
            ivSelected.setImageResource(R.drawable.ic_personnel_unselected)
        }
    }
}
