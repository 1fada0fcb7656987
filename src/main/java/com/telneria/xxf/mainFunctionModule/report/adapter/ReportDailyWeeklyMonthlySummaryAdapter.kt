/*
 * Binds summary cells in two styles: a regular cell shows a number and a grey 12dp name, while a
 * cell flagged as "more" hides the number and shows its name in a different colour at 14dp. Each
 * bind resets the cell to the regular look first, and the root layout is registered for child
 * clicks.
 */
package com.telneria.xxf.mainFunctionModule.report.adapter

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.draredex.baselibrary.UIUtils
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.report.entry.ReportDailyWeeklyMonthlySummaryItem
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * description ： 日月周，汇总
 */
class ReportDailyWeeklyMonthlySummaryAdapter : BaseQuickAdapter<ReportDailyWeeklyMonthlySummaryItem,
        MultiBaseViewHolder>(R.layout.crm_report_daily_weekly_monthly_summary_item) {
    override fun convert(holder: MultiBaseViewHolder, item: ReportDailyWeeklyMonthlySummaryItem) {
        // Resetting visibility, colour and size before branching keeps a recycled cell from
        // carrying the "more" style into a regular item.
        holder.getView<View>(R.id.tv_number).visibility = View.GONE;
        holder.setTextColor(R.id.tv_name, UIUtils.getColor(R.color.crm_color_ff878e90));
        holder.getView<TextView>(R.id.tv_name).setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.dp2px(12f).toFloat());

        if (item.isMore) {//是否是更多
            holder.setTextColor(R.id.tv_name, UIUtils.getColor(R.color.crm_color_ff2080ed));
            holder.getView<TextView>(R.id.tv_name).setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.dp2px(14f).toFloat());
            holder.setText(R.id.tv_name, item.name)
        } else {
            holder.getView<View>(R.id.tv_number).visibility = View.VISIBLE;
            holder.setText(R.id.tv_number, item.num)
            holder.setText(R.id.tv_name, item.name)
        }

        //点击事件
        holder.addOnClickListener(R.id.ll_root)
    }
}
