/*
 * Binds each duplicate-check option to a row with its name and a selected mark from isSelect. On
 * every bind it registers ll_root for the adapter's child-click callback, so the host receives
 * taps on the row.
 */
package com.telneria.xxf.mainFunctionModule.currency.adapter

import android.view.View
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.currency.entry.DuplicateCheckItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class DuplicateCheckAdapter :
    BaseQuickAdapter<DuplicateCheckItem, MultiBaseViewHolder>(R.layout.crm_adapter_duplicate_check) {
    override fun convert(holder: MultiBaseViewHolder, item: DuplicateCheckItem) {
        holder.apply {
            val ivSelect = getView<View>(R.id.iv_select)
            ivSelect.isSelected = item.isSelect
            setText(R.id.tv_name, CRMDataUtils.transformationNullOrEmpty(item.name))
            addOnClickListener(R.id.ll_root)
        }
    }
}
