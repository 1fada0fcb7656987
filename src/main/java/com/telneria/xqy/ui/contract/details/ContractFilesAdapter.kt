/*
 * Lists contract files by name. Under each name, an operation label from `Operate`, looked up by
 * file number, appears only when non-empty. A state icon shows only on the row whose file number
 * equals `selectedNo`. Row backgrounds are built once per created holder.
 */
package com.telneria.xqy.ui.contract.details

import android.graphics.Color
import android.view.ViewGroup

import com.telneria.signsdk.R
import com.telneria.xqy.ui.contract.details.operatetype.Operate
import com.telneria.xqy.util.selector

import xqythirdlib.com.chad.library.adapter.base.BaseQuickAdapter
import xqythirdlib.com.chad.library.adapter.base.BaseViewHolder

class ContractFilesAdapter(val operate: Operate) :
    BaseQuickAdapter<ContractFileDialogBean, BaseViewHolder>(R.layout.xqy_item_contract_files) {
    /**
     * Starts as an empty string, not null. A row is marked only when its `dialogFileNo()` equals
     * this value, and a change appears only after rows are rebound.
     */
    var selectedNo: String? = ""

    override fun convert(helper: BaseViewHolder, item: ContractFileDialogBean) {
        helper.setText(R.id.tv_file_name, item.dialogFileName())
        // A null or empty label hides the size view entirely instead of leaving blank space.
        val listOperateName = operate.listOperateName(item.dialogFileNo())
        if (listOperateName.isNullOrEmpty()) {
            helper.setGone(R.id.tv_size, false)
        } else {
            helper.setGone(R.id.tv_size, true)
            helper.setText(R.id.tv_size, listOperateName)
        }

        // Kotlin `==` on nullable strings is null-safe, so a null file number matches only a null
        // `selectedNo`.
        if (selectedNo == item.dialogFileNo()) {
            helper.setGone(R.id.iv_state, true)
        } else {
            helper.setGone(R.id.iv_state, false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val helper = super.onCreateViewHolder(parent, viewType)
        val view = helper.itemView
        // Applied once in onCreateViewHolder, so the ripple background persists across rebinds of
        // recycled holders.
        selector(view)
            .editRipple()
            .colors(Color.parseColor("#f6f9fc"))
            .setBackground()
        return helper
    }
}
