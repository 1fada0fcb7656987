/*
 * Binds each comment to the commenter's avatar, name, content and creation time, passing every
 * text through CRMDataUtils.transformationNullOrEmpty before setting it.
 */
package com.telneria.xxf.mainFunctionModule.report.adapter

import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.report.entry.ReportAppReportCommentItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.EasyUserAvatarView
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * description ： 综合详情，评论
 */
class ReportDetailsCommentAdapter : BaseQuickAdapter<ReportAppReportCommentItem.Bean.DataBean,
        MultiBaseViewHolder>(R.layout.crm_adapter_report_details_comment) {

    override fun convert(holder: MultiBaseViewHolder, item: ReportAppReportCommentItem.Bean.DataBean) {
        // Unlike the text fields, the avatar value goes to the view as it is, together with the
        // adapter's context, without going through transformationNullOrEmpty.
        holder.getView<EasyUserAvatarView>(R.id.mUserAvatar).setUserData(mContext, item.userAvatar)
        holder.setText(R.id.tv_name, CRMDataUtils.transformationNullOrEmpty(item.userName))
        holder.setText(R.id.tv_content, CRMDataUtils.transformationNullOrEmpty(item.content))
        holder.setText(R.id.tv_time, CRMDataUtils.transformationNullOrEmpty(item.createdTime))
    }
}
