package com.telneria.common.event

/** The filter a report/approval search tab chose ("search_report_filter"). */
class SearchReportFilterEvents(var position: Int, var startTime: String, var endTime: String) {
    var businessLine: String = ""
}
