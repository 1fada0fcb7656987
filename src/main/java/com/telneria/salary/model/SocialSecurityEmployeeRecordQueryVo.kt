/*
 * Mutable employee record query: page number and size, start and end bounds as strings, plus
 * count, period and type, all numbers starting at zero.
 */
package com.telneria.salary.model

data class SocialSecurityEmployeeRecordQueryVo (
    var employeeCode: String? = null,
    var pageNum: Int = 0,
    var pageSize:Int = 0,
    var queryBeginData: String? = null,
    var queryBeginTime: String? = null,
    var queryCount: Int = 0,
    var queryEndData:String? = null,
    var queryEndTime:String? = null,
    var queryPeriod: Int = 0,
    var queryType: Int = 0
)
