/*
 * Binds RecommendPosition entries to prize rows that show the position name, a yen-prefixed bonus
 * and a location line with the salary range.
 */
package com.telneria.core.ui.job.adapter

import com.telneria.commonHrm.utils.StringUtils
import com.telneria.core.R
import com.telneria.core.model.job.RecommendPosition
import com.telneria.core.utils.DecimalUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 类描述：推荐奖励
 */

class RecommendPrizeAdapter(data: MutableList<RecommendPosition>):BaseQuickAdapter<RecommendPosition, BaseViewHolder>(R.layout.item_recommend_prize, data) {
    /**
     * The bonus is formatted with 0 decimals. The last line joins city and district, a pipe, and
     * the salary text that DecimalUtil builds from the salary type, the face-talk flag and the min
     * and max converted with toInt.
     */
    override fun convert(holder: BaseViewHolder, item: RecommendPosition) {
        holder.setText(R.id.tv_recommend_position, StringUtils.getNotNull(item.positionName))
            .setText(R.id.tv_bonus, "¥${item.bonus?.let { StringUtils.formatDecimal(it, 0) }}")
            .setText(R.id.tv_recommend_address, "${item.cityName} ${item.districtName} | ${
                DecimalUtil.formatSalaryStr(
                    item.salaryType,
                    item.isFaceTalk,
                    item.salaryMin.toInt(),
                    item.salaryMax.toInt()
                )
            }")
    }

}
