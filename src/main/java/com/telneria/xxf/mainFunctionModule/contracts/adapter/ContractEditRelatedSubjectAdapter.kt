/*
 * Lists related-subject entries by company name, each with a selection icon driven by its isSelect
 * flag. Tapping a row flips that flag on the bean itself, reports the new state and the company
 * name to the listener, and redraws the list. lastClickIndex remembers a selected row so that
 * resetSelectState can clear it later.
 */
package com.telneria.xxf.mainFunctionModule.contracts.adapter

import android.view.View
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContractEditRelatedSubjectBean
import com.telneria.xxf.mainFunctionModule.contracts.listener.OnContractEditRelatedSubjectListener
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * @Description: 合同模块-新建/编辑 选择关联主体适配器
 */
class ContractEditRelatedSubjectAdapter(var listener: OnContractEditRelatedSubjectListener? = null) : BaseQuickAdapter<ContractEditRelatedSubjectBean.Bean, MultiBaseViewHolder>(R.layout.crm_adapter_contract_edit_related_subject) {

    var lastClickIndex = 0

    override fun convert(holder: MultiBaseViewHolder, bean: ContractEditRelatedSubjectBean.Bean?) {
        holder.setText(R.id.title_text, CRMDataUtils.transformationNullOrEmpty(bean?.companyName))
        holder.getView<View>(R.id.select_iv).isSelected = bean!!.isSelect ?: false
        //持久化点击数据
        if (bean.isSelect == true) {
            // This is set during binding, so when several beans are selected, the one bound last
            // wins.
            lastClickIndex = holder.adapterPosition
        }
        holder.getView<View?>(R.id.root_ll)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                bean.isSelect = !(bean.isSelect ?: false)
                listener?.onAdapterItemClick(view, bean.isSelect, bean.companyName)
                notifyDataSetChanged()
            }
        })
    }

    /**
     * 重置上次选中项的选中状态
     */
    fun resetSelectState() {
        // Only the bean's flag changes here, and nothing is redrawn until the adapter is notified.
        data[lastClickIndex].isSelect = false
    }

}
