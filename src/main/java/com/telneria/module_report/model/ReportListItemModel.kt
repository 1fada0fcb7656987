/*
 * Holds one label-and-value pair that ReportViewModel shows inside a report row.
 */
package com.telneria.module_report.model

data class ReportListItemModel(
        var address:String,//地址
        var city:String//城市
)
