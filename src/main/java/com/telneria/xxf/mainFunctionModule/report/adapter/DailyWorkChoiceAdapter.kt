/*
 * Binds one work-type row per bean, with the checkbox mirroring the bean's selection flag and the
 * title showing its type name. A tap writes the new checked state back into the bean before
 * telling the optional listener, so rebinding a recycled row shows the right state.
 */
package com.telneria.xxf.mainFunctionModule.report.adapter

import android.view.View
import android.widget.CheckBox
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.report.entry.ReportAppReportReportWorkTypeGetItem
import com.telneria.xxf.mainFunctionModule.report.listener.OnDailyWorkChoiceListener
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * description ： 日月周，新建，日报，工作类型选择
 */
class DailyWorkChoiceAdapter(layoutId: Int, public var mListener:OnDailyWorkChoiceListener?) :
    BaseQuickAdapter<ReportAppReportReportWorkTypeGetItem.Bean, MultiBaseViewHolder>(layoutId) {
    override fun convert(holder: MultiBaseViewHolder, item: ReportAppReportReportWorkTypeGetItem.Bean) {
        holder.getView<CheckBox>(R.id.cb_select).isChecked = item.isSelect
        holder.setText(R.id.tv_title, CRMDataUtils.transformationNullOrEmpty(item.typeName))
        holder.getView<CheckBox>(R.id.cb_select).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                val checked = (v as CheckBox).isChecked
                item.isSelect = checked//true 选中
                // A null id is passed as "0" and a null name as "- - ", and the position is the
                // holder's current layout position.
                mListener?.onCbSelect(holder.layoutPosition, item.id ?: "0", item.typeName ?: "- - ", checked)
            }
        });
    }
}
