package com.telneria.salary.model

/**
 * 获取工资条详情请求数据
 * @param id 版本id
 */
data class PayslipInfoRequest (var id : String)
