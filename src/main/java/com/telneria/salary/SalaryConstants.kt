package com.telneria.salary

/**
 * description: 薪资模块所有常用的常量和字符串
 */

object SalaryConstants {

    // 刷新薪资信息
    const val UPDATE_SALARY_INFO = "update_salary_info"

    // 刷新薪资列表数据
    const val UPDATE_SALARY_LIST = "update_salary_list"

    // 十六进制转颜色所需的前缀
    const val PREFIX = "#"

    // header颜色 : 2EC7B8
    const val HEADER_GREEN_COLOR = "2EC7B8"

    // 工资明细页面
    val SALARY_LIST_ACTIVITY = "/salary/SalaryListActivity"

    // 工资明细详情页面
    val SALARY_DETAIL_ACTIVITY = "/salary/SalaryDetailActivity"

    // 显示pdf的工资详情
    val PDF_SALARY_DETAIL_ACTIVITY = "/salary/ShowPdfSalaryDetailActivity"

    // 进入IM聊天页面
    val SALARY_IM_ACTIVITY = "/salary/ImActivity"
}
