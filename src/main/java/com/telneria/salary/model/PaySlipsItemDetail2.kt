/*
 * One payslip entry; amounts, time, type and status are all kept as unparsed strings.
 */
package com.telneria.salary.model

data class PaySlipsItemDetail2(
        val id: String,
        val payType: String,
        val payslipTime: String,
        val paidAmount: String,
        val payable: String,
        val payslipStatus: String
)
