/*
 * Payslip states, each with a display label and a string code; QUAN_BU's code is empty.
 */
package com.telneria.salary.model

enum class PayslipStatus(var desc: String, var value: String) {
    QUAN_BU("全部", ""),
    YI_CHE_HUI("已撤回", "-1"),
    DAI_FA_SONG("待发送", "0"),
    DAI_CHA_KAN("待查看", "1"),
    DAI_QIAN_SHOU("待签收", "2"),
    YI_QIAN_SHOU("已签收", "3")
}
