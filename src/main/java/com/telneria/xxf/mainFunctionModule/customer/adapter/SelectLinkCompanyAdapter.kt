/*
 * Binds a list of strings into rows of the link-company selection layout, setting each row's
 * select icon to the default box image.
 */
package com.telneria.xxf.mainFunctionModule.customer.adapter

import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.platform.adapter.base.BaseViewHolder
import com.telneria.xxf.R

/**
 * 关联公司命中选择 适配器
 */
class SelectLinkCompanyAdapter : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.crm_adapter_select_link_company
) {
    override fun convert(holder: BaseViewHolder, item: String?) {
        holder.setImageResource(R.id.iv_select, R.mipmap.crm_selection_box_default)
            .setText(R.id.tv_title, "")
    }
}
