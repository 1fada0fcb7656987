package com.telneria.module_follow.fragment

import androidx.core.os.bundleOf
import com.telneria.module_follow.model.ReportDateModel

/**
 * One of the user's own reports on the shelf page's work tab: the report card.
 */
class WorkReportMineFragment : WorkReportFragment() {

    companion object {
        fun newInstance(report: ReportDateModel) = WorkReportMineFragment().apply {
            arguments = bundleOf("reportData" to report)
        }
    }
}
