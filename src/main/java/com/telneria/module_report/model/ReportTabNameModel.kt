/*
 * Pairs a tab name with an integer value; both are mutable.
 */
package com.telneria.module_report.model

data class ReportTabNameModel (var name:String,//名字
                             var number:Int//参数
)
