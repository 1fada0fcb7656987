/*
 * Mutable query parameters for employee records: an employee code, paging, begin and end bounds, a
 * count and integer period and type fields, defaulting to null or zero.
 */
package com.telneria.social.model

data class SocialSecurityEmployeeRecordQueryVo(
    var employeeCode: String?=null,
    var pageNum: Int=0,
    var pageSize: Int=0,
    var queryBeginData: String?=null,
    var queryBeginTime: String?=null,
    var queryCount: Int=0,
    var queryEndData: String?=null,
    var queryEndTime: String?=null,
    var queryPeriod: Int=0,
    var queryType: Int=0
)
