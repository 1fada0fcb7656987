/*
 * Binds one reply row on a follow-up record's detail screen: avatar, name, content or a deleted
 * notice, time with source platform, like state, up to three image thumbnails and a child-reply
 * summary. Every tap is forwarded to mListener with the row's layout position and the reply id as
 * a string. Each bind first hides all optional views and then reveals only those the current item
 * needs, so a recycled holder keeps nothing from the item it showed before. intoType 2 renders the
 * replied-to user inside the content and leaves out the child-reply summary.
 */
package com.telneria.xxf.mainFunctionModule.follow.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.draredex.baselibrary.UIUtils
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.platform.adapter.base.BaseViewHolder
import com.telneria.xxf.R
import com.telneria.xxf.app.APPHelp
import com.telneria.xxf.mainFunctionModule.follow.entry.AppFollowRecordCommentCommentPageItem
import com.telneria.xxf.mainFunctionModule.follow.listener.OnFollowUpRecordDetailsReplyAdapterListener
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils
import com.telneria.xxf.utils.CRMImageLoadUtils
import com.telneria.xxf.utils.CRMTimeUtils
import com.telneria.xxf.views.EasyUserAvatarView
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * intoType switches two behaviours: 2 passes the replied user into the content text and skips the
 * child-reply block, and any other value does the reverse.
 */
class FollowUpRecordDetailsReplyAdapter(var mListener: OnFollowUpRecordDetailsReplyAdapterListener?, var intoType: Int) : BaseQuickAdapter<AppFollowRecordCommentCommentPageItem.Bean.DataBean, MultiBaseViewHolder>(R.layout.crm_adapter_follow_up_record_details_reply) {
    override fun convert(holder: MultiBaseViewHolder, item: AppFollowRecordCommentCommentPageItem.Bean.DataBean) {
        // Reset to GONE on every bind, because holders are reused across items.
        holder.getView<View>(R.id.iv_delete).visibility = View.GONE
        holder.getView<View>(R.id.cl_image_view).visibility = View.GONE
        holder.getView<View>(R.id.tv_reply).visibility = View.GONE
        holder.getView<View>(R.id.tv_comment).visibility = View.GONE
        holder.getView<View>(R.id.tv_love).visibility = View.GONE
        holder.getView<View>(R.id.ll_function_view).visibility = View.GONE

        val mUserAvatar = holder.getView<EasyUserAvatarView>(R.id.mUserAvatar)
        mUserAvatar.setUserData(mContext, item.createdAvatar)

        holder.setText(R.id.tv_name, CRMDataUtils.transformationNullOrEmpty(item.createdName))

        val tvContent = holder.getView<TextView>(R.id.tv_content)
        // A deleted reply shows a fixed notice instead of its content, and the same flag keeps the
        // function bar and images hidden further down.
        if (item.isDelFlag) {
            tvContent.text = "此回复已被删除"
        } else {
            // The replied user's id and name are passed to the text helper only when intoType is 2
            // and a name exists; otherwise only the mentioned users in remindUsers are passed.
            if (intoType == 2 && !TextUtils.isEmpty(item.repliedUserName)) {
                CRMViewEditUtils.setInspectCommentSepListEmojiTexts(tvContent, CRMDataUtils.transformationNullOrEmpty(item.content), mContext, item.remindUsers, item.repliedUserId, item.repliedUserName)
            } else {
                CRMViewEditUtils.setInspectCommentSepListEmojiTexts(tvContent, CRMDataUtils.transformationNullOrEmpty(item.content), mContext, item.remindUsers)
            }
        }

        if (!item.isDelFlag) {
            holder.getView<View>(R.id.ll_function_view).visibility = View.VISIBLE
        }

        // Friendly time, then " 来自 ", then the platform, or an empty string when platform is null;
        // a platform of "Android" gives "<time> 来自 Android".
        holder.setText(R.id.tv_time, CRMDataUtils.transformationNullOrEmpty(CRMTimeUtils.getCheckTimeFriendlyForDetail(item.commentTime, item.commentTimeStr)) + " 来自 " + (item.platform
                ?: ""))

        // 点赞
        setLove(holder, item)

        // The delete icon appears only when the logged-in user's id equals createdBy, both
        // compared as strings, so the two id fields need not share a type.
        val userData = APPHelp.getInstance().userData
        if (userData.id.toString() == item.createdBy.toString()) {
            holder.getView<View>(R.id.iv_delete).visibility = View.VISIBLE
        }

        // Images show only for a non-deleted reply with at least one URL; at most three thumbnails
        // appear, and any further URLs only raise the counter, e.g. five URLs give three
        // thumbnails and "+ 2".
        if (item.imageUrls != null && item.imageUrls.isNotEmpty() && item.imageUrls.size > 0 && !item.isDelFlag) {
            holder.getView<View>(R.id.cl_image_view).visibility = View.VISIBLE
            // All slots are hidden first so a reused holder does not keep thumbnails from an item
            // with more images.
            holder.setVisible(R.id.iv_image_one, false)
            holder.setVisible(R.id.iv_image_two, false)
            holder.setVisible(R.id.iv_image_three, false)
            holder.setVisible(R.id.tv_image_three, false)

            if (item.imageUrls!!.size >= 1) {
                holder.setVisible(R.id.iv_image_one, true)
                // A null URL is loaded as an empty string rather than skipped.
                CRMImageLoadUtils.getRectangleImage(mContext, item.imageUrls!![0]
                        ?: "", holder.getView(R.id.iv_image_one))
            }

            if (item.imageUrls!!.size >= 2) {
                holder.setVisible(R.id.iv_image_two, true)
                CRMImageLoadUtils.getRectangleImage(mContext, item.imageUrls!![1]
                        ?: "", holder.getView(R.id.iv_image_two))
            }

            if (item.imageUrls!!.size >= 3) {
                holder.setVisible(R.id.iv_image_three, true)
                CRMImageLoadUtils.getRectangleImage(mContext, item.imageUrls!![2]
                        ?: "", holder.getView(R.id.iv_image_three))
            }

            if (item.imageUrls!!.size >= 4) {
                holder.setVisible(R.id.tv_image_three, true)
                holder.setText(R.id.tv_image_three, "+ ${item.imageUrls!!.size - 3}")
            }

            holder.getView<View>(R.id.iv_image_one).setOnClickListener { mListener?.onDetailsReplyAdapterImagerClick(holder.layoutPosition, item.id.toString(), item.imageUrls, 0) }
            holder.getView<View>(R.id.iv_image_two).setOnClickListener { mListener?.onDetailsReplyAdapterImagerClick(holder.layoutPosition, item.id.toString(), item.imageUrls, 1) }
            holder.getView<View>(R.id.iv_image_three).setOnClickListener { mListener?.onDetailsReplyAdapterImagerClick(holder.layoutPosition, item.id.toString(), item.imageUrls, 2) }
            // The "+ n" label reports index 0, so it opens the viewer from the first image, while
            // each thumbnail reports its own index.
            holder.getView<View>(R.id.tv_image_three).setOnClickListener { mListener?.onDetailsReplyAdapterImagerClick(holder.layoutPosition, item.id.toString(), item.imageUrls, 0) }
        }

        if (intoType != 2) {
            if (item.childCommentList != null && item.childCommentList!!.size > 0) {
                holder.getView<View>(R.id.tv_reply).visibility = View.VISIBLE
                // The summary text is built from childCommentList and replyCount, and is shown
                // only when the list has at least one entry.
                CRMViewEditUtils.setTextViewFollowUpRecordDetailsReplyChildComments(mContext, holder.getView(R.id.tv_reply), item.childCommentList, item.replyCount)
            }
            holder.getView<View>(R.id.tv_reply).setOnClickListener { mListener?.onDetailsReplyAdapterReplyClick(holder.layoutPosition, item.id.toString()) }
        }

        // Listeners read holder.layoutPosition when the tap happens, not at bind time, so the
        // position stays current if rows shift after binding.
        holder.getView<View>(R.id.ll_comment).setOnClickListener { mListener?.onDetailsReplyAdapterCommentClick(holder.layoutPosition, item.id.toString(), item.createdName) }
        holder.getView<View>(R.id.iv_delete).setOnClickListener { mListener?.onDetailsReplyAdapterDeleteClick(holder.layoutPosition, item.id.toString()) }
    }

    /**
     * The liked flag picks the icon and colour; the count shows only when it is above zero, e.g. 3
     * shows "3", while 0 writes the thumbs-up label but hides the view; a tap passes the current
     * isIsGooded value.
     */
    private fun setLove(holder: BaseViewHolder, item: AppFollowRecordCommentCommentPageItem.Bean.DataBean) {
        if (item.isIsGooded) {
            holder.setImageResource(R.id.iv_love, R.mipmap.crm_currency_icon_thumbsuped)
            holder.setTextColor(R.id.tv_love, UIUtils.getColor(R.color.crm_color_ffff8f33))
        } else {
            holder.setImageResource(R.id.iv_love, R.mipmap.crm_report_icon_30)
            holder.setTextColor(R.id.tv_love, UIUtils.getColor(R.color.crm_color_ffbbc0be))
        }

        if (item.goodCount > 0) {
            holder.setText(R.id.tv_love, item.goodCount.toString())
            holder.getView<View>(R.id.tv_love).visibility = View.VISIBLE
        } else {
            holder.setText(R.id.tv_love, mContext.getString(R.string.crm_name_give_the_thumbs_up))
            holder.getView<View>(R.id.tv_love).visibility = View.GONE
        }

        holder.getView<View>(R.id.ll_love).setOnClickListener { mListener?.onDetailsReplyAdapterGoodClick(holder.layoutPosition, item.id.toString(), item.isIsGooded) }
    }
}
