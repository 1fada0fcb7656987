package com.telneria.salary.model

import java.util.ArrayList

/**
 * @param userId 用户身份编号
 * @param userName 姓名
 * @param avatar 头像图片
 * @param paidAmount 实发工资
 * @param isReminder 是否需要回复
 * @param employeePayslipGroups 工资条详细内容列表
 * @param signature 签名照片
 * @param pdfUrl PDF 工资单生成路径
 * @param banner 广告图片
 * @param reminder 提醒语
 * @param feedback 反馈语
 * @param signUrl  文件地址(电子签章组件操作完成的文件地址)
 * @param id 工资条编号, @param traceId 追踪号, @param employeeCode 员工编号 (feedback parameters)
 */
data class PayslipInfo(val paidAmount : String, val banner : String,
                       val isReminder : String, val reminder : String,
                       val employeePayslipGroups : ArrayList<EmployeePayslipGroup> = ArrayList(),
                       val signature : String, val pdfUrl : String,
                       val feedback : String, val userId : String,
                       val userName : String, val avatar : String,val signUrl : String,
                       val id : String? = null, val traceId : String? = null,
                       val employeeCode : String? = null)
