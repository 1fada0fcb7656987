/*
 * Binds clue records into rows showing the clue name, converter name and conversion time. The last
 * two are placed into string resources with a placeholder. Taps on the row root go to the
 * adapter's child-click callback.
 */
package com.telneria.xxf.mainFunctionModule.customer.adapter

import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.clue.entry.AppCluesCluesRecordListItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class CustomerClueAdapter : BaseQuickAdapter<AppCluesCluesRecordListItem.Bean,
        MultiBaseViewHolder>(R.layout.crm_adapter_customer_clue) {

    override fun convert(
        holder: MultiBaseViewHolder,
        item: AppCluesCluesRecordListItem.Bean
    ) {
        holder.setText(
            R.id.tv_title,
            CRMDataUtils.transformationNullOrEmpty(item.cluesName)
        )
        // transformationNullOrEmpty runs before formatting, so a missing name still fills the
        // placeholder with that helper's result.
        holder.setText(
            R.id.tv_name,
            mContext.getString(
                R.string.crm_name_transforming_people_name,
                CRMDataUtils.transformationNullOrEmpty(item.conversionName)
            )
        )
        holder.setText(
            R.id.tv_time,
            mContext.getString(
                R.string.crm_name_transforming_time,
                CRMDataUtils.transformationNullOrEmpty(item.conversionTimeMinutes)
            )
        )
        // The root is registered as a clickable child, so the click is handled by whatever
        // item-child listener the owner has set.
        holder.addOnClickListener(R.id.ll_root)
    }
}
