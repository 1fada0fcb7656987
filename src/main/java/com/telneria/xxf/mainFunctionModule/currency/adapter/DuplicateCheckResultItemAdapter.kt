/*
 * Binds one content entry of a duplicate-check result. The title always goes through
 * CRMDataUtils.transformationNullOrEmpty. The content goes to the same CRMViewEditUtils helper as
 * in the parent adapter, with the entry's searchList, only when isSearch is true.
 */
package com.telneria.xxf.mainFunctionModule.currency.adapter

import android.widget.TextView
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.currency.entry.DuplicateCheckResultItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class DuplicateCheckResultItemAdapter :
    BaseQuickAdapter<DuplicateCheckResultItem.ContentList, MultiBaseViewHolder>(R.layout.crm_adapter_cross_subject_duplicate_check_result_item_content) {
    override fun convert(holder: MultiBaseViewHolder, item: DuplicateCheckResultItem.ContentList?) {
        holder.setText(R.id.tv_title, CRMDataUtils.transformationNullOrEmpty(item?.title))
        // A null item or a null isSearch fails the == true check, so both use plain setText.
        if (item?.isSearch == true) {
            CRMViewEditUtils.setCrossSubjectDuplicateCheckResultTextViewStringChangeColor(item?.searchList, CRMDataUtils.transformationNullOrEmpty(item?.content), holder.getView<TextView>(R.id.tv_content))
        } else {
            holder.setText(R.id.tv_content, CRMDataUtils.transformationNullOrEmpty(item?.content))
        }

    }
}
