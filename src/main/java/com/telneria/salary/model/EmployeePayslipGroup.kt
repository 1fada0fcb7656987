package com.telneria.salary.model

import java.util.ArrayList

/**
 * 工资条项目分组
 */
data class EmployeePayslipGroup(
        //项目分组名称
        val groupName: String,
        //排序编号
        val sortNo: String,
        //工资条项目金额
        val employeePayslipItems: ArrayList<EmployeePayslipItem> = ArrayList()
)
