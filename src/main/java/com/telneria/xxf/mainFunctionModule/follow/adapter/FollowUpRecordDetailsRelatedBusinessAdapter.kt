/*
 * Lists businesses linked to a follow-up record. Each row shows the business name, with a type
 * heading above it when the item carries a pinned type. A click on the name passes the business id
 * and type to the optional listener.
 */
package com.telneria.xxf.mainFunctionModule.follow.adapter

import android.view.View

import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.follow.entry.FollowRelatedBusinessItem
import com.telneria.xxf.mainFunctionModule.follow.listener.OnFollowUpRecordDetailsRelatedBusinessListener
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**跟进记录详情，关联业务*/
class FollowUpRecordDetailsRelatedBusinessAdapter(
        var listener: OnFollowUpRecordDetailsRelatedBusinessListener? = null
) :
        BaseQuickAdapter<FollowRelatedBusinessItem.Bean.BusinessBean, MultiBaseViewHolder>(R.layout.crm_adapter_follow_up_record_details_related_business) {
    /**
     * Both views are reset on every bind because rows are reused; without this, a row that last
     * held an item with a heading would keep the old heading. INVISIBLE, unlike GONE, keeps the
     * title's space, so names line up whether or not a heading shows.
     */
    override fun convert(holder: MultiBaseViewHolder, item: FollowRelatedBusinessItem.Bean.BusinessBean) {
        holder.getView<View>(R.id.view_line).visibility = View.GONE
        holder.getView<View>(R.id.tv_title).visibility = View.INVISIBLE
        // 有置顶类型时显示标题
        if (!item.isTopType.isNullOrBlank()) {
            holder.getView<View>(R.id.tv_title).visibility = View.VISIBLE
            // 类型置顶标题
            holder.setText(R.id.tv_title, CRMDataUtils.getBusinessTypeString(item.isTopType))
        }

        holder.setText(R.id.tv_content,CRMDataUtils.transformationNullOrEmpty(item.relationBusinessName))
        // 点击回调关联业务
        holder.getView<View>(R.id.tv_content).setOnClickListener(object : OnMultiClickListener() {
            // The listener field is read when the click happens, so a listener set after binding
            // still gets clicks. The item is the one captured in this bind.
            override fun onMultiClick(v: View?) {
                listener?.onItemFollowUpRecordDetailsRelatedBusinessClick(
                        item.relationBusinessId,
                        item.relationBusinessType
                )
            }
        })
    }
}
