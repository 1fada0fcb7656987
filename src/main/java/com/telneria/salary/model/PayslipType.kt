/*
 * Pairs each payslip type's display label with a string code.
 */
package com.telneria.salary.model

/**
 * 工资单类型
 */
enum class PayslipType(var desc: String, var value : String) {
    /**
     * Empty code, unlike the numbered types below.
     */
    QUAN_BU("全部",""),
    GONG_ZI("工资","0"),
    NIAN_ZHONG_JIANG("年终奖","1")
}
