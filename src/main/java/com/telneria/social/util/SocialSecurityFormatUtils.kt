/*
 * Formats the current date, shifted by num months, with the given SimpleDateFormat pattern in the
 * default locale.
 */
package com.telneria.social.util

import java.text.SimpleDateFormat
import java.util.Calendar

object SocialSecurityFormatUtils {
    /**
     * @param num  相对当前月份偏移的月数
     * @param pattern  日期格式
     */
    fun getCurrentLastMonthForPattern(num: Int,pattern:String): String{
        val instance = Calendar.getInstance()
        val sdf = SimpleDateFormat()
        // Calendar rolls the year over, so in January num = -1 gives December of the previous
        // year.
        instance.add(Calendar.MONTH, num)
        val time = instance.time
        sdf.applyPattern(pattern)
        return sdf.format(time)
    }
}
