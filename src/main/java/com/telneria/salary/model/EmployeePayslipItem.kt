package com.telneria.salary.model

/**
 * 工资条项目金额
 */
data class EmployeePayslipItem(
        //项目名称
        val name: String,
        //排序编号
        val sortNo: String,
        //备注
        val remark: String,
        //项目金额
        val value: String
)
