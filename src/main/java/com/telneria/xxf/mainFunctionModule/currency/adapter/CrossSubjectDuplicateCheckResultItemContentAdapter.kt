/*
 * Binds one nested row of a duplicate-check card. The field name becomes the label, and the field
 * value goes to CRMViewEditUtils together with searchList and the tv_content view.
 */
package com.telneria.xxf.mainFunctionModule.currency.adapter

import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.currency.entry.AppSysSubjectCheckSelectCheckListItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class CrossSubjectDuplicateCheckResultItemContentAdapter(
    var searchList: ArrayList<String>? = null,
) :
    BaseQuickAdapter<AppSysSubjectCheckSelectCheckListItem.Bean.SubjectCheckDataListBean.CheckFieldListBean, MultiBaseViewHolder>(
        R.layout.crm_adapter_cross_subject_duplicate_check_result_item_content
    ) {
    override fun convert(
        holder: MultiBaseViewHolder,
        item: AppSysSubjectCheckSelectCheckListItem.Bean.SubjectCheckDataListBean.CheckFieldListBean?
    ) {
        holder.setText(R.id.tv_title, CRMDataUtils.transformationNullOrEmpty(item?.fieldName))
        // searchList is null when the parent adapter was built without one, and it is passed on
        // unchanged.
        CRMViewEditUtils.setCrossSubjectDuplicateCheckResultTextViewStringChangeColor(
            searchList,
            CRMDataUtils.transformationNullOrEmpty(
                item?.fieldValue
            ),
            holder.getView(R.id.tv_content)
        )
    }
}
