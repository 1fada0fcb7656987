/*
 * Binds groups of duplicate-check results. Each row shows a title, an arrow that may be hidden,
 * and a nested list of content entries drawn by DuplicateCheckResultItemAdapter. When isSearch is
 * true, the title is passed with searchList to a CRMViewEditUtils helper instead of plain setText.
 * Tapping the row root sends the item's id to the optional listener.
 */
package com.telneria.xxf.mainFunctionModule.currency.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.currency.entry.DuplicateCheckResultItem
import com.telneria.xxf.mainFunctionModule.currency.listener.OnDuplicateCheckResultListener
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils
import com.telneria.xxf.views.NoPullRecycleView
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class DuplicateCheckResultAdapter(var listener: OnDuplicateCheckResultListener? = null) : BaseMultiItemQuickAdapter<DuplicateCheckResultItem, MultiBaseViewHolder>(null) {
    init {
        // Only view type 0 is registered, and the when below has a branch only for 0.
        addItemType(0, R.layout.crm_adapter_cross_subject_duplicate_check_result_item)
    }

    override fun convert(holder: MultiBaseViewHolder, item: DuplicateCheckResultItem?) {
        when (holder.itemViewType) {
            0 -> {
                val arrow = holder.getView<View>(R.id.iv_arrow)
                // The arrow is hidden at the start of every bind so that a recycled row does not
                // keep the visibility of an earlier item. It is shown again only when isShow is
                // true.
                arrow.visibility = View.GONE
                if (item?.isSearch == true) {
                    CRMViewEditUtils.setCrossSubjectDuplicateCheckResultTextViewStringChangeColor(item?.searchList, CRMDataUtils.transformationNullOrEmpty(item?.title), holder.getView<TextView>(R.id.tv_title))
                } else {
                    holder.setText(R.id.tv_title, CRMDataUtils.transformationNullOrEmpty(item?.title))
                }
                // 内容列表
                var rv_content = holder.getView<NoPullRecycleView>(R.id.rv_content)
                // A new inner adapter and LinearLayoutManager are created on every bind, so the
                // nested list is rebuilt from item.contentList each time the row is bound.
                var contentAdapter = DuplicateCheckResultItemAdapter()

                rv_content.layoutManager = LinearLayoutManager(mContext)
                rv_content.adapter = contentAdapter
                contentAdapter.setNewData(item?.contentList)

                if(item?.isShow==true){
                    arrow.visibility = View.VISIBLE
                }

                holder.getView<View>(R.id.ll_root).setOnClickListener(object : OnMultiClickListener() {
                    override fun onMultiClick(v: View?) {
                        // The id is read when the click happens; if item was null at bind, null is
                        // passed on.
                        listener?.onDuplicateCheckResultItemClick(item?.id)
                    }
                })

            }
        }
    }

}
