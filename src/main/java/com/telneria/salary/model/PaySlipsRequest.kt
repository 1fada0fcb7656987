/*
 * Query fields for payslips: every field is a required non-null string, mutable after
 * construction.
 */
package com.telneria.salary.model

data class PaySlipsRequest(
        var payType: String,
        var payslipStatus: String,
        var year: String,
        var id: String,
        var companyId: String
)
