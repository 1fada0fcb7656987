/*
 * Renders a list of positions, turning each PositionDetailModel into a row with its name, apply
 * and view counts, a tag line and a salary string. The constructor's type decides which action
 * buttons appear, and the divider depends on the row's place in data. Missing or catch-all
 * experience and education values are replaced before FormatUtil and DecimalUtil build the text.
 */
package com.telneria.core.ui.enterprise.position.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import com.telneria.core.R
import com.telneria.core.model.enterprise.position.PositionDetailModel
import com.telneria.core.utils.DecimalUtil
import com.telneria.core.utils.FormatUtil
import com.telneria.core.widget.common.anim.CustomAnimation1
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PositionTwoAdapter(context: Context, private var type: Int) : BaseQuickAdapter<PositionDetailModel, BaseViewHolder>(R.layout.item_position_two_list_item) {
    init {
        animationEnable = true
        adapterAnimation = CustomAnimation1()
    }

    override fun convert(h: BaseViewHolder, item: PositionDetailModel) {
        val tvPosName = h.getView<TextView>(R.id.tvPosName)
        val tvCount = h.getView<TextView>(R.id.tvCount)
        val tvType = h.getView<TextView>(R.id.tvType)
        val tvSalaryRange = h.getView<TextView>(R.id.tvSalaryRange)
        val tvOpen = h.getView<TextView>(R.id.tvOpen)
        val tvShare = h.getView<TextView>(R.id.tvShare)
        val tvTopping = h.getView<TextView>(R.id.tvTopping)
        val viewLine = h.getView<View>(R.id.viewLine)
        // Hide the divider below the last item
        if (h.adapterPosition == data.size - 1) {
            viewLine.visibility = View.GONE
        } else {
            viewLine.visibility = View.VISIBLE
        }
        // Type 0 shows share and topping and hides open, while any other value shows only open.
        // Both branches set all three views, so a recycled holder never keeps the previous row's
        // buttons.
        if (type == 0) {
            tvOpen.visibility = View.GONE
            tvShare.visibility = View.VISIBLE
            tvTopping.visibility = View.VISIBLE
        } else {
            tvOpen.visibility = View.VISIBLE
            tvShare.visibility = View.GONE
            tvTopping.visibility = View.GONE
        }
        var workExp = item?.workExperience  //工作经验
        var educational = item?.education //学历要求
        // Null, empty, "all" or "不限经验" experience all collapse to "无经验". Education falls back to
        // noLimitEducationStr in the same way.
        if (workExp.isNullOrEmpty() || workExp == "all" || workExp == "不限经验"){
            workExp = "无经验"
        }
        if (educational.isNullOrEmpty() || educational == "all"){
            educational = context.getString(R.string.noLimitEducationStr)
        }
        tvCount.text = "投递简历数：${item?.totalApplyNumber}｜总浏览量：${item?.totalViewNumber}"
        // positionType 0 gives the full-time tag 全职, and every other value, null included, gives
        // the part-time tag 兼职.
        tvType.text = FormatUtil.formatTags2(item?.cityName + item?.districtName, if (item?.positionType == 0) "全职" else "兼职", workExp, educational)
        tvPosName.text = item?.name
        // salaryType must be set, because the !! throws a NullPointerException on null before any
        // formatting starts.
        tvSalaryRange.text = DecimalUtil.formatSalaryStr(item?.salaryType!!, item.isFaceTalk, item.salaryMin, item.salaryMax)
    }
}
