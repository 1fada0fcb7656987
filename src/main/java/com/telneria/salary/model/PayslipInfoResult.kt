package com.telneria.salary.model

/**
 * 工资条详细返回
 * @param code  状态码
 * @param message 说明
 * @param data 工资详情
 * @param type 消息号
 */
data class PayslipInfoResult(val code: Int, val message: String,val data: PayslipInfo, val type: String)
