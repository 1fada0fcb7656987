/*
 * Shows already chosen subject names as text rows, each with a delete area that reports the row's
 * layout position and name to the listener; the adapter itself removes nothing from its data.
 */
package com.telneria.xxf.mainFunctionModule.contracts.adapter

import android.view.View
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.contracts.listener.OnContractEditRelatedSubjectDialogListener
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * @Description: 合同模块-新建/编辑 选择关联主体-已选择 弹窗-适配器
 */
class ContractEditRelatedSubjectDialogAdapter(var listener: OnContractEditRelatedSubjectDialogListener? = null) : BaseQuickAdapter<String, MultiBaseViewHolder>(R.layout.crm_adapter_contract_edit_related_subject_dialog) {

    override fun convert(holder: MultiBaseViewHolder, bean: String?) {
        holder.setText(R.id.title_text, CRMDataUtils.transformationNullOrEmpty(bean))
        holder.getView<View?>(R.id.delete_fl)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // layoutPosition is read at click time rather than at bind time, so it gives where
                // the row sits when tapped, not where it was first bound.
                listener?.onAdapterItemDeleteClick(view, holder.layoutPosition, bean)
            }
        })
    }

}
