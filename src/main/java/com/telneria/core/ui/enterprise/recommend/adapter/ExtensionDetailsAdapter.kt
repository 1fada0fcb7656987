/*
 * Lays out RecommendReferrerModel rows as a table where position 0 is a bold header and every
 * later position is a data row. The type flag picks the column set: 1 or 2 give four labelled
 * columns with the fifth hidden, and any other value shows all five, including the communication
 * column. Typeface and fifth-column visibility are written in both branches, so a recycled holder
 * does not carry header styling into a data row or the reverse.
 */
package com.telneria.core.ui.enterprise.recommend.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telneria.core.R
import com.telneria.core.model.enterprise.recommend.RecommendReferrerModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ExtensionDetailsAdapter(context: Context,var type:Int) : BaseQuickAdapter<RecommendReferrerModel, BaseViewHolder>(R.layout.item_extension_detail) {
    override fun convert(h: BaseViewHolder, item: RecommendReferrerModel) {
        val tvRecommendTime = h.getView<TextView>(R.id.tvRecommendTime)
        val tvRecommendPerson = h.getView<TextView>(R.id.tvRecommendPerson)
        val tvRecommendPersonnel = h.getView<TextView>(R.id.tvRecommendPersonnel)
        val tvWatchResume = h.getView<TextView>(R.id.tvWatchResume)
        val tvCommunication = h.getView<TextView>(R.id.tvCommunication)
        // The header is chosen by position alone, so the item at position 0 is bound only as
        // header labels and its fields are not read.
        if(h.adapterPosition == 0){
            tvRecommendTime.setTypeface(null, Typeface.BOLD);
            tvRecommendPerson.setTypeface(null, Typeface.BOLD);
            tvRecommendPersonnel.setTypeface(null, Typeface.BOLD);
            tvWatchResume.setTypeface(null, Typeface.BOLD);
            tvCommunication.setTypeface(null, Typeface.BOLD);
            // Any type other than 1 or 2, for example 0 or 3, selects the five-column header.
            if(type != 1 &&  type != 2){
                tvRecommendTime.text = "推荐人"
                tvRecommendPerson.text = "达标简历"
                tvRecommendPersonnel.text = "奖金"
                tvWatchResume.text = "未付奖金"
                tvCommunication.visibility = View.VISIBLE
                tvCommunication.text = "沟通支付"
            }else{
                tvRecommendTime.text = "推荐日期"
                tvRecommendPerson.text = "简历"
                tvRecommendPersonnel.text = "招聘进度"
                tvWatchResume.text = "操作"
                tvCommunication.visibility = View.GONE
            }
            tvRecommendPersonnel.setTextColor(ContextCompat.getColor(context,R.color.c_34363B))
        }else{
            tvRecommendTime.setTypeface(null, Typeface.NORMAL)
            tvRecommendPerson.setTypeface(null, Typeface.NORMAL)
            tvRecommendPersonnel.setTypeface(null, Typeface.NORMAL)
            tvWatchResume.setTypeface(null, Typeface.NORMAL)
            tvCommunication.setTypeface(null, Typeface.NORMAL)
            tvRecommendTime.text = "10-02"
            // recommendReferrerList must be non-null and non-empty, or the assertion or index 0
            // throws. Only the first referrer's name is shown.
            tvRecommendPerson.text = item.recommendReferrerList!![0].referrerUserName
            tvRecommendPersonnel.text = "鲍威尔"
            tvWatchResume.text = "不合适"
            // Uses the same type test as the header, so the fifth column is shown or hidden the
            // same way in every row.
            if(type != 1 &&  type != 2) {
                tvCommunication.visibility = View.VISIBLE
            }else{
                tvCommunication.visibility = View.GONE
            }
        }
    }
}
