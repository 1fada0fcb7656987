/*
 * Shows a list of TemplateListBean entries, one row per template, using the item_dialog_apply_lib
 * row layout.
 */
package com.telneria.attendance.adapter

import com.telneria.attendance.R
import com.telneria.attendance.bean.TemplateDefaultBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ApplyAdapter(data: MutableList<TemplateDefaultBean.TemplateListBean>?) :
    BaseQuickAdapter<TemplateDefaultBean.TemplateListBean, BaseViewHolder>(
        R.layout.item_dialog_apply_lib,
        data
    ) {

    override fun convert(helper: BaseViewHolder, item: TemplateDefaultBean.TemplateListBean) {
        // Each row displays only the template's templateName; other fields of the bean are not
        // bound.
        helper.setText(R.id.tv_apply, item.templateName)
    }

}
