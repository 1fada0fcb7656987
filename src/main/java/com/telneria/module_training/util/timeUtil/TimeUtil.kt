/*
 * Reformats date strings, either by fixed character positions or by parsing with SimpleDateFormat,
 * through one lazily created shared instance.
 */
package com.telneria.module_training.util.timeUtil

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class TimeUtil private constructor() {

    /**
     *
     * 2019-03-22 格式化成 2019.03.22
     */
    fun setTimeFormat(time: String): String {
        // Cuts year, month and day at offsets 0-4, 5-7 and 8-10, so a non-empty input shorter than
        // ten characters throws; empty input returns empty.
        val timeStringBuilder = StringBuilder()
        if (time.length > 0) {
            val year = time.substring(0, 4)
            val month1 = time.substring(5, 7)
            val day1 = time.substring(8, 10)
            timeStringBuilder.append(year)
            timeStringBuilder.append(".")
            timeStringBuilder.append(month1)
            timeStringBuilder.append(".")
            timeStringBuilder.append(day1)
        } else {
            timeStringBuilder.append("")
        }
        return timeStringBuilder.toString()
    }

    fun timeFormat(time: String?): String? {
        //设置时间显示格式
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        //防止获取的时间格式不正确 出现异常  设置异常捕获
        var curDate = Date()
        // Null or unparsable input leaves curDate at the current time, so the result is today's
        // date.
        try {
            curDate = formatter.parse(time ?: "") //获取指定的时间
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return formatter.format(curDate)
    }


    companion object {

        /**
         * The single instance is built on first access under a lock.
         */
        val instance: TimeUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TimeUtil()
        }
    }
}
