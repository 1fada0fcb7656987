/*
 * Payslip totals: the total amount string, with payslip groups by date in a list that starts
 * empty.
 */
package com.telneria.salary.model

data class PaySlips(
        val totalAmount: String,
        val myPaySlipVOS: ArrayList<PaySlipsItemDetail> = arrayListOf()
)
