package com.telneria.core.utils

import java.math.BigDecimal

/** Number and label texts of the recruiting pages. */
object DecimalUtil {

    /** A number without trailing zeros: 12.0 -> "12", 12.50 -> "12.5"; null -> "0". */
    @JvmStatic
    fun formatString(value: Number?): String =
        BigDecimal((value ?: 0).toString()).stripTrailingZeros().toPlainString()

    /**
     * Salary of a position: salaryType 0 monthly "min-max元/月", 1 daily "min元/日", else hourly
     * "min元/小时"; isFaceTalk 1 is "面议". A missing min or max counts as 0.
     */
    @JvmStatic
    fun formatSalaryStr(salaryType: Int?, isFaceTalk: Int?, salaryMin: Number?, salaryMax: Number?): String {
        if (isFaceTalk == 1) return "面议"
        return when (salaryType) {
            0 -> "${formatString(salaryMin)}-${formatString(salaryMax)}元/月"
            1 -> "${formatString(salaryMin)}元/日"
            else -> "${formatString(salaryMin)}元/小时"
        }
    }

    /** Experience, education and position type, joined by " | ", empty ones left out. */
    @JvmStatic
    fun formatWorkAndEducationStr(work: String?, education: String?, positionType: String?): String =
        listOf(work, education, positionType).filter { !it.isNullOrEmpty() }.joinToString(" | ")

    /** Labels for display, joined by "、". */
    @JvmStatic
    fun appendList(list: List<String?>): String = list.filter { !it.isNullOrEmpty() }.joinToString("、")

    /** Values joined by the separator, e.g. ids sent to the server. */
    @JvmStatic
    fun appendList2(list: List<String?>, separator: Char): String = list.joinToString(separator.toString())

    /** Whether the character is a CJK ideograph. */
    @JvmStatic
    fun isChinese(c: Char): Boolean = Character.UnicodeScript.of(c.code) == Character.UnicodeScript.HAN
}
