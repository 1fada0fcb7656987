/*
 * Binds face history records into item_face_history rows, each showing the address, date and a
 * rounded photo. A review-result label is shown only when the adapter was built with from equal to
 * 1. The label's text and colour then follow the record's status.
 */
package com.telneria.archives.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.telneria.approval.bean.FaceHistory
import com.telneria.attendance.R
import com.telneria.commonHrm.utils.GlideUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FaceHistoryAdapter(data: MutableList<FaceHistory.FaceHistoryData>?, from : Int?)
    : BaseQuickAdapter<FaceHistory.FaceHistoryData, BaseViewHolder>(R.layout.item_face_history, data) {

    /**
     * Only the value 1 shows the review label, while null or any other value hides it.
     */
    var mFrom: Int? = 0

    init {
        mFrom = from
    }

    override fun convert(helper: BaseViewHolder, item: FaceHistory.FaceHistoryData) {
        // An empty or null location is set to an empty string, so a reused row does not keep the
        // previous record's address.
        if (!item.location.isNullOrEmpty()) {
            helper.setText(R.id.tv_address, item.location)
        } else {
            helper.setText(R.id.tv_address, "")
        }
        if (!item.createTime.isNullOrEmpty()) {
            helper.setText(R.id.tv_date, item.createTime)
        }
        // Loads the photo with corner value 8, and passes the default head icon for both fallback
        // images.
        GlideUtil.loadRoundImage(context, item.photo, 8, helper.getView<ImageView>(R.id.iv_face_head), R.mipmap.default_head_icon, R.mipmap.default_head_icon)
        val textView : TextView = helper.getView<TextView>(R.id.tv_review_result)
        if(mFrom == null || mFrom != 1) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            // A status other than these three leaves the label's text and colour as they already
            // were.
            when(item.status) {
                "VERIFYING" -> {
                    textView.text = "待审核"
                    textView.setTextColor(ContextCompat.getColor(context, R.color.face_state_wait))
                }
                "PASS" -> {
                    textView.text = "通过"
                    textView.setTextColor(ContextCompat.getColor(context, R.color.face_state_success))
                }
                "NOPASS" -> {
                    textView.text = "未通过"
                    textView.setTextColor(ContextCompat.getColor(context, R.color.face_state_refuse))
                }
            }
        }
    }
}
