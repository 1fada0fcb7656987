/*
 * Binds one report card per bean: author and report type, time, work title, a wrapping row of
 * work-type tags, content, urgency icon, comment count and like state. The intoType given at
 * construction decides the extras: 0 shows a read/approver counter, 0 and 2 never show the unread
 * bubble, and any other value shows it when readFlag is 0. Every bind first hides the bubble and
 * counter views and clears the tag layout, because rows are recycled. Clicks on the root, the like
 * area and the more icon are registered for the caller.
 */
package com.telneria.xxf.mainFunctionModule.report.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.views.EasyButton
import com.draredex.baselibrary.log.LogUtils
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.platform.adapter.base.BaseViewHolder
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.report.entry.ReportAppReportDetailItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.CRMFloatLayout
import com.telneria.xxf.views.EasyUserAvatarView
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * description ： 日月周，我的以及他人的adapter
 */
class ReportMyAndOthersAdapter(var intoType: Int) : BaseQuickAdapter<ReportAppReportDetailItem.Bean,
        MultiBaseViewHolder>(R.layout.crm_adapter_report_my_and_others) {
    override fun convert(holder: MultiBaseViewHolder, item: ReportAppReportDetailItem.Bean) {


        holder.getView<View>(R.id.view_bubble).visibility = View.GONE
        holder.getView<View>(R.id.iv_see).visibility = View.GONE
        holder.getView<View>(R.id.tv_see).visibility = View.GONE
        // A null user name becomes "" before transformationNullOrEmpty, and the result is joined
        // to the report type name by the character 的.
        holder.setText(R.id.tv_name, CRMDataUtils.transformationNullOrEmpty(item.userName
                ?: "") + "的" + item.reportTypeName)
        holder.getView<EasyUserAvatarView>(R.id.mUserAvatar).setUserData(mContext, item.userAvatar)
        holder.setText(R.id.tv_time, CRMDataUtils.transformationNullOrEmpty(CRMDataUtils.getInterceptSystemInformationTimeString(item.createdTime)))
        holder.setText(R.id.tv_work_title, CRMDataUtils.switchReportWorkTitle(mContext, item.reportType))

        val flType = holder.getView<CRMFloatLayout>(R.id.fl_type)
        flType.setChildVerticalSpacing(12)
        flType.setChildHorizontalSpacing(15)
        // Clearing old tags is needed because addFlType only appends; without it a recycled row
        // would keep the previous report's tags.
        flType.removeAllViews()
        //标签拆分
        if (!TextUtils.isEmpty(item.workTypeNameList)) {
            // Each piece from splitFileName becomes one tag; any exception while splitting or
            // inflating is logged and keeps the tags already added.
            try {
                val split = CRMDataUtils.splitFileName(item.workTypeNameList)
                if (split != null && split.size > 0) {
                    for (str in split) {
                        addFlType(flType, mContext, str)
                    }
                }
            } catch (e: Exception) {

                LogUtils.e(e.message)
            }
        }

        holder.setText(R.id.tv_content, CRMDataUtils.transformationNullOrEmpty(item.work))
        // Only "1", "2" and "3" set iv_degree; any other value clears the image.
        when (item.urgencyLevel) {
            "1" -> {
                holder.setImageResource(R.id.iv_degree, R.mipmap.crm_report_icon_25)
            }
            "2" -> {
                holder.setImageResource(R.id.iv_degree, R.mipmap.crm_report_icon_26)
            }
            "3" -> {
                holder.setImageResource(R.id.iv_degree, R.mipmap.crm_report_icon_27)
            }
            else -> {
                holder.getView<ImageView>(R.id.iv_degree).setImageDrawable(null)
            }
        }
        if(intoType!=2&&intoType!=0) {//2审核,0修改日报（我自己）
            if (item.readFlag == 0) {
                holder.getView<View>(R.id.view_bubble).visibility = View.VISIBLE
            }
        }
        if (intoType == 0) {//0修改日报（我自己） 已读/审核人
            holder.setText(R.id.tv_see, "(" + item.readCount + "/" + item.approverCount + ")")
            holder.getView<View>(R.id.iv_see).visibility = View.VISIBLE
            holder.getView<View>(R.id.tv_see).visibility = View.VISIBLE
        }
        holder.setText(R.id.tv_comment, item.commentCount.toString())
        // The holder is cast to BaseViewHolder because setLove takes the base type.
        setLove(holder as BaseViewHolder, item)
        holder.addOnClickListener(R.id.ll_root).addOnClickListener(R.id.ll_love).addOnClickListener(R.id.iv_more)
    }

    /**
     * Inflates one tag view with no parent, sets the text of its EasyButton and appends it to the
     * float layout.
     */
    private fun addFlType(flType: CRMFloatLayout, context: Context, text: String) {
        val editText = LayoutInflater.from(context).inflate(R.layout.crm_adapter_report_my_and_others_type_item, null)
        val etTitle = editText.findViewById<EasyButton>(R.id.tv_title)
        etTitle.text = text
        flType.addView(editText)
    }

    //点赞
    private fun setLove(helper: BaseViewHolder, item: ReportAppReportDetailItem.Bean) {

        // A likesFlag of 1 picks the liked icon and its colour; any other value picks the unliked
        // pair.
        if (item.likesFlag == 1) {
            helper.setImageResource(R.id.iv_love, R.mipmap.crm_currency_icon_thumbsuped)
            helper.setTextColor(R.id.tv_love, UIUtils.getColor(R.color.crm_color_ffff8f33))
        } else {
            helper.setImageResource(R.id.iv_love, R.mipmap.crm_report_icon_30)
            helper.setTextColor(R.id.tv_love, UIUtils.getColor(R.color.crm_color_ffbbc0be))
        }

        // A count of zero or less, for example -1, is shown as "0".
        if (item.likesCount > 0) {
            helper.setText(R.id.tv_love, item.likesCount.toString())
        } else {
            helper.setText(R.id.tv_love, "0")
        }
    }
}
