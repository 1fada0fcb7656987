/*
 * Groups PaySlipsItemDetail2 entries under one salaryDate; the list starts empty when omitted.
 */
package com.telneria.salary.model

data class PaySlipsItemDetail(
        val salaryDate: String,
        val myPaySlips: ArrayList<PaySlipsItemDetail2> = arrayListOf()
)
