/*
 * Binds rows that each show a follow-up object's name and how many entries are chosen for it; a
 * tap on ll_root is registered through the holder rather than handled here.
 */
package com.telneria.xxf.mainFunctionModule.follow.adapter

import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.follow.entry.SelectFollowUpObjectItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class SelectFollowUpObjectAdapter : BaseQuickAdapter<SelectFollowUpObjectItem, MultiBaseViewHolder>(R.layout.crm_adapter_select_follow_up_object) {
    override fun convert(holder: MultiBaseViewHolder, item: SelectFollowUpObjectItem) {
        holder.setText(R.id.tv_name, CRMDataUtils.transformationNullOrEmpty(item.name))
        // The "已选 n" label appears only for a positive number; zero or below clears it, so a
        // reused row never keeps an earlier count.
        holder.setText(R.id.tv_number, if (item.number > 0) "已选 " + item.number else "")
        holder.addOnClickListener(R.id.ll_root)
    }
}
