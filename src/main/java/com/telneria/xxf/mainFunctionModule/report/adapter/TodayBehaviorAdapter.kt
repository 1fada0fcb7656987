/*
 * Binds one follow record per item as a card: creator, source, friendly time, date and type title,
 * content capped at three lines, an optional address and up to four image thumbnails. Once there
 * are five or more images, the fourth slot also gets a "+ n" count. Address and image views are
 * hidden at the start of every bind and shown only when the item has data, and the root layout is
 * registered for child clicks.
 */
package com.telneria.xxf.mainFunctionModule.report.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.follow.entry.AppFollowRecordGetPageListItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils
import com.telneria.xxf.utils.CRMImageLoadUtils
import com.telneria.xxf.utils.CRMTimeUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * description ： 今日行为
 */
class TodayBehaviorAdapter : BaseQuickAdapter<AppFollowRecordGetPageListItem.Bean.DataBean,
        MultiBaseViewHolder>(R.layout.crm_adapter_today_behavior) {

    override fun convert(holder: MultiBaseViewHolder, item: AppFollowRecordGetPageListItem.Bean.DataBean) {
        holder.getView<View>(R.id.cl_image_view).visibility = View.GONE
        holder.getView<View>(R.id.tv_address).visibility = View.GONE
        // The creator name is prefixed with "@", and the source label is "来源 " followed by the
        // text CRMDataUtils gives for the business type.
        holder.setText(R.id.tv_name, "@" + CRMDataUtils.transformationNullOrEmpty(item.createdName))
        holder.setText(R.id.tv_source_business_opportunity_title, "来源 " + CRMDataUtils.getBusinessTypeString(item.businessType))
        holder.setText(R.id.tv_source_business_opportunity, CRMDataUtils.transformationNullOrEmpty(item.businessName))
        // Both the raw created time and its string form reach the time helper as strings; if
        // either is null, toString yields the text "null".
        holder.setText(R.id.tv_time, CRMDataUtils.transformationNullOrEmpty(CRMTimeUtils.getCheckTimeFriendlyForDetail(item.createdTime.toString(),item.createdTimeStr.toString())))
        holder.setText(R.id.tv_title, "于" + CRMTimeUtils.getAllTimeFormatConversionToTwo(item.date) + " " + CRMDataUtils.transformationNullOrEmpty(item.typeName))
        val tvDescribe = holder.getView<TextView>(R.id.tv_content)
        tvDescribe.maxLines = 3
        CRMViewEditUtils.setInspectCommentSepListEmojiTexts(tvDescribe, java.lang.String.valueOf(CRMDataUtils.transformationNullOrEmpty(item.content)), mContext)
        if (!TextUtils.isEmpty(item.address)) {
            holder.getView<View>(R.id.tv_address).visibility = View.VISIBLE
            holder.setText(R.id.tv_address, CRMDataUtils.transformationNullOrEmpty(item.address))
        }
        // The strip appears only for a non-null, non-empty list; all five image views are hidden
        // first so a recycled row shows none of an earlier item's images.
        if (item.imageUrls?.isNotEmpty() ?: false && item.imageUrls?.size!! > 0) {
            holder.getView<View>(R.id.cl_image_view).visibility = View.VISIBLE
            holder.setVisible(R.id.iv_image_one, false)
            holder.setVisible(R.id.iv_image_two, false)
            holder.setVisible(R.id.iv_image_three, false)
            holder.setVisible(R.id.iv_image_four, false)
            holder.setVisible(R.id.tv_image_four, false)

            // Each slot k from one to four shows when the list holds at least k urls and loads url
            // k-1, with "" in place of a null entry.
            if (item.imageUrls?.size!! >= 1) {
                holder.setVisible(R.id.iv_image_one, true)
                CRMImageLoadUtils.getRectangleImage(mContext, item.imageUrls!!.get(0) ?: "", holder.getView(R.id.iv_image_one))
            }
            if (item.imageUrls?.size!! >= 2) {
                holder.setVisible(R.id.iv_image_two, true)
                CRMImageLoadUtils.getRectangleImage(mContext, item.imageUrls!!.get(1) ?: "", holder.getView(R.id.iv_image_two))
            }
            if (item.imageUrls?.size!! >= 3) {
                holder.setVisible(R.id.iv_image_three, true)
                CRMImageLoadUtils.getRectangleImage(mContext, item.imageUrls!!.get(2) ?: "", holder.getView(R.id.iv_image_three))
            }

            if (item.imageUrls?.size!! >= 4) {
                holder.setVisible(R.id.iv_image_four, true)
                CRMImageLoadUtils.getRectangleImage(mContext, item.imageUrls!!.get(3) ?: "", holder.getView(R.id.iv_image_four))
            }

            // With six urls the count reads "+ 2", the number of images past the four shown.
            if (item.imageUrls?.size!! >= 5) {
                holder.setVisible(R.id.tv_image_four, true)
                holder.setText(R.id.tv_image_four,"+ "+ (item.imageUrls?.size!! -4))
            }
        }
        holder.addOnClickListener(R.id.ll_root)

    }

}
