/*
 * Shows a single-choice list of names, marking the chosen row by setting `iv_select` to selected.
 * Row taps are registered as child clicks for the owner of the adapter, which must update
 * `isSelect` and refresh the list itself.
 */
package com.telneria.xxf.dialog.adapter

import android.view.View

import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.dialog.entry.MoveToTheHighSeasSelectItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class MoveToTheHighSeasSelectAdapter :
    BaseQuickAdapter<MoveToTheHighSeasSelectItem, MultiBaseViewHolder>(R.layout.crm_dialog_adapter_move_to_the_high_seas_select) {
    override fun convert(holder: MultiBaseViewHolder, item: MoveToTheHighSeasSelectItem) {
        // The name goes through `transformationNullOrEmpty` before it is shown.
        holder.setText(R.id.tv_title, CRMDataUtils.transformationNullOrEmpty(item.name))
        holder.getView<View>(R.id.iv_select).isSelected = item.isSelect
        holder.addOnClickListener(R.id.ll_root)
    }
}
