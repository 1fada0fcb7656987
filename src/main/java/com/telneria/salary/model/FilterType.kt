package com.telneria.salary.model

import java.util.Date

/**
 * The default year is read from the local clock on each construction; Date.year counts from 1900.
 */
data class FilterType(
    var payType: String = "",
    var payslipStatus: String = "",
    // Defaults to the current year
    var year: String = (Date().year + 1900).toString()
) {
}
