/*
 * Binds RecruiterRecommendModel rows into item_my_recruit_child: four counters, the position name,
 * and a line of city, district and formatted salary. Item animation is on, using CustomAnimation1.
 * A separate OnItemChildSelfClickListener can be stored through setOnItemSelfChildClickListener,
 * apart from the base adapter's own child-click listener.
 */
package com.telneria.core.ui.enterprise.recommend.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.telneria.core.R
import com.telneria.core.model.enterprise.recommend.RecruiterRecommendModel
import com.telneria.core.utils.DecimalUtil
import com.telneria.core.widget.common.anim.CustomAnimation1
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MyRecruitAdapter(context: Context,) :
    BaseQuickAdapter<RecruiterRecommendModel, BaseViewHolder>(R.layout.item_my_recruit_child) {
    private var onItemChildClickListener: OnItemChildSelfClickListener? = null
    interface OnItemChildSelfClickListener {
        fun onItemClick(view: View, position: Int)
    }
    init {
        animationEnable = true
        adapterAnimation = CustomAnimation1()
    }
    fun setOnItemSelfChildClickListener(listener: OnItemChildSelfClickListener?){
        onItemChildClickListener = listener
    }
    override fun convert(h: BaseViewHolder, item: RecruiterRecommendModel) {

        val tvBrowserNum = h.getView<TextView>(R.id.tvBrowserNum)
        val tvReceiveResumeNum = h.getView<TextView>(R.id.tvReceiveResumeNum)
        val tvHelpSignNum = h.getView<TextView>(R.id.tvHelpSignNum)
        val tvRecommendSuccessNum = h.getView<TextView>(R.id.tvRecommendSuccessNum)
        val tvPosName = h.getView<TextView>(R.id.tvPosName)
        val tvContent = h.getView<TextView>(R.id.tvContent)

        // toString on a missing number yields the text "null", so a counter shows that text
        // instead of throwing.
        tvBrowserNum.text = item?.viewNumber.toString()
        tvReceiveResumeNum.text = item?.recommendNumber.toString()
        tvHelpSignNum.text = item?.referrer.toString()
        tvRecommendSuccessNum.text = item?.recommendSuccessNumber.toString()
        tvPosName.text = item?.name.toString()
        // City and district are joined with no separator, then " | " and the salary text are
        // added. salaryType and isFaceTalk are asserted non-null, while salaryMin and salaryMax
        // are passed on as they are, possibly null.
        tvContent.text = item?.cityName + item?.districtName + " | " +  DecimalUtil.formatSalaryStr(item?.salaryType!!,item?.isFaceTalk!!,item?.salaryMin,item?.salaryMax)

    }
}
