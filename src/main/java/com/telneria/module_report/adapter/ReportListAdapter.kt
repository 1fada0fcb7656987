package com.telneria.module_report.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.telneria.module_report.BR
import com.telneria.module_report.R
import com.telneria.module_report.databinding.ReportItemReportBinding
import com.telneria.module_report.model.ReportListModel

/**
 * The team reports list: per report the writer, its state and time, and its lines
 * ("label content" of each ReportListItemModel). Attaches itself to the RecyclerView.
 */
class ReportListAdapter(mListData: List<ReportListModel>, recyclerView: RecyclerView) {

    private val itemLayout = Type<ReportItemReportBinding>(R.layout.report_item_report)
        .onBind {
            it.binding.item?.let { report ->
                it.binding.tvName.text = report.name
                it.binding.tvType.text = report.type
                it.binding.tvTime.text = report.time
                it.binding.tvContent.text =
                    report.mList?.joinToString("\n") { line -> "${line.address} ${line.city}" } ?: ""
            }
        }

    init {
        LastAdapter(mListData, BR.item)
            .map<ReportListModel>(itemLayout)
            .into(recyclerView.apply { layoutManager = LinearLayoutManager(context) })
    }
}
