/*
 * One report row: avatar, name, status and time, plus an item list that may be null.
 */
package com.telneria.module_report.model

data class ReportListModel (var mList:List<ReportListItemModel>?,//列表中的item信息
                            val img:String,//头像
                            val name:String,//名字
                            val type:String,//状态
                            val time:String//时间
)
