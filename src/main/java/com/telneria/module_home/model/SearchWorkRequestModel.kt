/*
 * Mutable work-search request; each optional filter stays null until the user picks it.
 */
package com.telneria.module_home.model

/**
 * Paging is held as strings, pageNum "1" and pageSize "12", unlike the Int paging in
 * SearchHotelModel.
 */
class SearchWorkRequestModel(
    var businessLine: String,
    var keyWords: String,
    var userId: String,

    ) {

    // 已选日期范围
    var dateRanges: ArrayList<String>? = null

    // 已选提交人/接收人
    var reportTeams: ArrayList<String>? = null

    // 已选排序方式
    var timeSort: ArrayList<String>? = null

    // 已选处理状态
    var processStates: List<String>? = null

    // 已选汇报类型
    var reportNames: List<String>? = null

    // 已选业务线
    var manageChannel: String? = null

    // 已读状态
    var readStatus: Int? = null

    // 当前页
    var pageNum: String = "1"

    // 每页大小
    var pageSize: String = "12"


}
