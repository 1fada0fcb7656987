/*
 * Lists contract templates with a title, a type badge and a description, and switches between a
 * browse mode and a select mode through setIsSelectItem. In browse mode, rows whose template type
 * is not "0" show a delete button and each bound item's selection flag is cleared. In select mode,
 * rows of type "0" are hidden and the others show a checkbox icon that a tap toggles. Selection
 * state lives on the beans themselves, so leaving select mode clears it on all data before
 * redrawing. Taps and deletes are reported to the listener with the current layout position and
 * the bean.
 */
package com.telneria.xxf.mainFunctionModule.contracts.adapter

import android.view.View
import android.widget.ImageView
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.views.EasyButton
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContractModuleListBean
import com.telneria.xxf.mainFunctionModule.contracts.listener.OnContractModelAdapterListener
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * @Description: 合同-模板列表适配器
 */
class ContractModelListAdapter(var listener: OnContractModelAdapterListener? = null) : BaseQuickAdapter<ContractModuleListBean.Bean, MultiBaseViewHolder>(R.layout.crm_adapter_contract_model_item) {

    /**
     * @Description: 是否是选择模式
     */
    private var isSelectItem = false

    override fun convert(holder: MultiBaseViewHolder, item: ContractModuleListBean.Bean?) {

        if (item == null) {
            return
        }

        // Rows are recycled, so visibility is restored first; otherwise a row hidden for a type
        // "0" item would stay hidden when it is reused.
        holder.itemView.visibility = View.VISIBLE
        //判断如果是选择状态,则不显示系统模板
        if (isSelectItem && item.getTemplateType() == "0") {
            holder.itemView.visibility = View.GONE
            return
        }

        //是否显示删除按钮
        val delete = holder.getView<View>(R.id.fl_delete)
        // For example, a type "1" item in browse mode shows the button, while the same item in
        // select mode, or any type "0" item, does not.
        delete.visibility = if (item.getTemplateType() != "0" && !isSelectItem) View.VISIBLE else View.GONE

        if (!isSelectItem) {
            // Outside select mode each item's flag is also cleared as it binds.
            item.setSelect(false)
        }

        //标题
        val ivSelect = holder.getView<ImageView>(R.id.iv_select)
        // The icon is hidden by default, and setSelectImageResource shows it again only in select
        // mode.
        ivSelect.visibility = View.GONE
        holder.setText(R.id.tv_title, CRMDataUtils.transformationNullOrEmpty(item.getTemplateName()))
        CRMViewEditUtils.setContractModelTemplateTypeEasyButtonText(holder.getView<EasyButton>(R.id.tv_type), item.getTemplateType())
        holder.setText(R.id.tv_content, String.format(UIUtils.getString(R.string.crm_name_template_description_placeholder), CRMDataUtils.transformationNullOrEmpty(item.getTemplateDescription())))
        //设置item选择图标
        setSelectImageResource(ivSelect, item)

        //列表item点击监听
        holder.getView<View>(R.id.btn_root).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                if (isSelectItem) {
                    // The icon is updated directly instead of through notifyDataSetChanged, so
                    // only this row changes.
                    item.setSelect(!item.isSelect())
                    setSelectImageResource(ivSelect, item)
                }
                listener?.onAdapterItemClick(v, holder.layoutPosition, item)
            }

        })

        //列表item点击删除按钮事件监听
        holder.getView<View>(R.id.iv_delete).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                listener?.onAdapterDeleteItemClick(v, holder.layoutPosition, item)
            }
        })

    }

    /**
     * 设置列表选择图标视图
     */
    private fun setSelectImageResource(ivSelectView: ImageView, item: ContractModuleListBean.Bean) {
        if (isSelectItem) {
            ivSelectView.visibility = View.VISIBLE
            ivSelectView.setImageResource(
                    if (item.isSelect()) {
                        R.mipmap.crm_selection_box_select
                    } else {
                        R.mipmap.crm_selection_box_default
                    }
            )
        }
    }

    /**
     * @Description: 设置是否是选择模式
     */
    fun setIsSelectItem(b: Boolean) {
        isSelectItem = b
        if (!b) {
            // Flags are cleared on all data, including rows not currently bound, before the
            // redraw.
            data.forEach { it.setSelect(false) }
        }
        notifyDataSetChanged()
    }

}
