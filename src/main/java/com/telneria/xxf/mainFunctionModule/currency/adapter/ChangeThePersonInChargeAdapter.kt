/*
 * Binds each person-in-charge choice to a row showing the user name and a selection mark taken
 * from isSelect. A row responds to taps only when isChangeSelect is false.
 */
package com.telneria.xxf.mainFunctionModule.currency.adapter

import android.view.View
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.currency.entry.ChangeThePersonInChargeItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class ChangeThePersonInChargeAdapter :
    BaseQuickAdapter<ChangeThePersonInChargeItem, MultiBaseViewHolder>(R.layout.crm_adapter_change_the_person_in_charge) {
    override fun convert(holder: MultiBaseViewHolder, item: ChangeThePersonInChargeItem) {
        holder.setText(
            R.id.tv_title,
            CRMDataUtils.transformationNullOrEmpty(item.userName)
        )
        val ivSelect = holder.getView<View>(R.id.iv_select)
        ivSelect.isSelected = item.isSelect
        // Rows are recycled, so the else branch clears any click listener an earlier bind left on
        // ll_root; otherwise a row with isChangeSelect true could still react to taps.
        if (!item.isChangeSelect) {
            holder.addOnClickListener(R.id.ll_root)
        } else {
            holder.getView<View>(R.id.ll_root).setOnClickListener(null)
        }
    }
}
