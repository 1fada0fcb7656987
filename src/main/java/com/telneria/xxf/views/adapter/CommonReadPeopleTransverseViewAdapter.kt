/*
 * Each cell loads approverAvatar with Glide into iv_head, cropped to a circle, so the layout
 * passed in must hold both iv_head and tv_name.
 */
package com.telneria.xxf.views.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.report.entry.ReportApproverDTOListBean
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/** The people a report went to, in a row: avatar (tappable) and name. */
class CommonReadPeopleTransverseViewAdapter(layoutId: Int) :
    BaseQuickAdapter<ReportApproverDTOListBean, MultiBaseViewHolder>(layoutId) {
    override fun convert(holder: MultiBaseViewHolder, item: ReportApproverDTOListBean) {
        val head = holder.getView<ImageView>(R.id.iv_head)
        Glide.with(head.context).load(item.approverAvatar).circleCrop().into(head)
        // A null approverName shows as empty text.
        holder.setText(R.id.tv_name, item.approverName ?: "")
        // Only the avatar gives a child click; the name does not.
        holder.addOnClickListener(R.id.iv_head)
    }
}
