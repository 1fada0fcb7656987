package com.telneria.salary.model

/**
 * 工资条PDF结果
 * @param code  状态码
 * @param content 消息说明
 * @param data    工资条PDF字符串
 * @param type 消息号
 */
data class PayslipPdfResult(val code: Int, val content: String, val data: String, val type: String)
