package com.telneria.xxf.mainFunctionModule.currency.adapter

import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.currency.entry.CommonEditSingleChoiceItem
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/** The options of a single-choice field: one row each, its name; a tap on the row chooses it. */
class CommonEditSingleChoiceAdapter :
    BaseQuickAdapter<CommonEditSingleChoiceItem, MultiBaseViewHolder>(R.layout.crm_adapter_common_edit_single_choice_item) {
    override fun convert(holder: MultiBaseViewHolder, item: CommonEditSingleChoiceItem) {
        holder.setText(R.id.tv_name, item.name ?: "")
        holder.addOnClickListener(R.id.ll_root)
    }
}
