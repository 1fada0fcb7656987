/*
 * Fills each interaction row with the position name, formatted salary, company, and city followed
 * by education.
 */
package com.telneria.core.ui.job.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telneria.core.R
import com.telneria.core.model.job.InteractiveData
import com.telneria.core.utils.DecimalUtil

/**
 * The seeker's interactions (positions seen, applied to, favourited): name, salary, company and
 * place of each position.
 */
class InteractiveAdapter(data: MutableList<InteractiveData>) :
    BaseQuickAdapter<InteractiveData, BaseViewHolder>(R.layout.item_interactive, data) {

    override fun convert(holder: BaseViewHolder, item: InteractiveData) {
        // salaryType arrives as text. toIntOrNull turns a non-numeric value into null, which
        // formatSalaryStr formats as hourly (its else branch) unless isFaceTalk is 1. For example,
        // "0" gives "min-max元/月".
        holder.setText(R.id.tv_position_name, item.name)
            .setText(R.id.tv_position_money, DecimalUtil.formatSalaryStr(item.salaryType.toIntOrNull(), item.isFaceTalk, item.salaryMin, item.salaryMax))
            .setText(R.id.tv_company, item.companyName)
            .setText(R.id.tv_address, "${item.cityName} ${item.education}")
    }
}
