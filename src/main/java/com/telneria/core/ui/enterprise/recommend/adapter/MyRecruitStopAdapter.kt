/*
 * Binds stopped RecruiterRecommendModel rows into item_my_recruit_child_stop. Each row shows the
 * position name, a stop hint chosen from status and stopReson, and a line of city, district and
 * salary. Animation is off while CustomAnimation1 stays assigned.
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

class MyRecruitStopAdapter(context: Context,) :
    BaseQuickAdapter<RecruiterRecommendModel, BaseViewHolder>(R.layout.item_my_recruit_child_stop) {
    init {
        animationEnable = false
        adapterAnimation = CustomAnimation1()
    }

    override fun convert(h: BaseViewHolder, item: RecruiterRecommendModel) {
        val tvPosName = h.getView<TextView>(R.id.tvPosName)
        val tvStopHint = h.getView<TextView>(R.id.tvStopHint)
        val tvContent = h.getView<TextView>(R.id.tvContent)
        tvPosName.text = item?.name
        // The hint starts as the layout has it ("已停止推广", shown) on every bind; status 1 with
        // stopReson 3 hides it and 5 or 6 change its text.
        tvStopHint.visibility = View.VISIBLE
        tvStopHint.text = "已停止推广"
        // A status other than 1, or a stopReson other than 3, 5 or 6, keeps the default hint set
        // just above.
        if(item != null && item.status == 1){
            when(item.stopReson){
                3 -> {
                   tvStopHint.visibility = View.GONE
                }
                5 -> {
                    tvStopHint.visibility = View.VISIBLE
                    tvStopHint.text = "职位已删除"
                }
                6 -> {
                    tvStopHint.visibility = View.VISIBLE
                    tvStopHint.text = "职位已暂停招聘"
                }
            }
        }
        // Same format as the active recruit rows: city and district with no separator, then " | "
        // and the salary. salaryType and isFaceTalk must be non-null, or the bind throws.
        tvContent.text = item?.cityName + item?.districtName + " | " + DecimalUtil.formatSalaryStr(item?.salaryType!!,item?.isFaceTalk!!,item?.salaryMin,item?.salaryMax)
    }
}
