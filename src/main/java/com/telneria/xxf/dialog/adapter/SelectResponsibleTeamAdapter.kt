/*
 * Shows a single-choice list of teams, each named after its responsible user. It reuses the
 * high-seas selection row layout, so the same ids `tv_title`, `iv_select` and `ll_root` must exist
 * there. Selection is shown through `iv_select`'s selected state. Taps are registered as child
 * clicks for the owner to handle.
 */
package com.telneria.xxf.dialog.adapter

import android.view.View

import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.currency.entry.ChangeThePersonInChargeItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class SelectResponsibleTeamAdapter :
    BaseQuickAdapter<ChangeThePersonInChargeItem, MultiBaseViewHolder>(R.layout.crm_dialog_adapter_move_to_the_high_seas_select) {
    override fun convert(holder: MultiBaseViewHolder, item: ChangeThePersonInChargeItem) {
        // A null or empty userName shows the placeholder instead of the team suffix.
        holder.setText(R.id.tv_title, if (item.userName.isNullOrEmpty()) CRMDataUtils.transformationNullOrEmpty("") else "${item.userName}的团队")
        holder.getView<View>(R.id.iv_select).isSelected = item.isSelect
        holder.addOnClickListener(R.id.ll_root)
    }
}
