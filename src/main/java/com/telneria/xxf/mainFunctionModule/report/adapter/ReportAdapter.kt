/*
 * Binds each report entry to an icon, a name and an optional count bubble, and registers child
 * clicks on both the root layout and the button.
 */
package com.telneria.xxf.mainFunctionModule.report.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.report.entry.ReportItem
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * description ： 日月周，全部报告
 */
class ReportAdapter() : BaseQuickAdapter<ReportItem,
        MultiBaseViewHolder>(R.layout.crm_adapter_report) {
    override fun convert(helper: MultiBaseViewHolder, item: ReportItem) {

        // The bubble is hidden on every bind so a recycled row drops an earlier bubble; it is
        // shown again only for a non-empty value other than "0".
        helper.getView<TextView>(R.id.tv_bubble).visibility = View.GONE
        helper.setImageResource(R.id.iv_icon, item.icon)
        helper.setText(R.id.tv_name, item.name)
        if (!TextUtils.isEmpty(item.bubble) && "0" != item.bubble) {
            helper.getView<TextView>(R.id.tv_bubble).visibility = View.VISIBLE
            helper.setText(R.id.tv_bubble, java.lang.String.valueOf(item.bubble))
        }

        helper.addOnClickListener(R.id.cl_root);
        helper.addOnClickListener(R.id.btn_root);

    }
}
