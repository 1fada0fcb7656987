/*
 * Reformats date strings from input patterns into display patterns and reads the current year,
 * month and day from the default Calendar. Each formatter first passes its input through
 * getTimeStamp to get epoch milliseconds, then renders that value with its own output pattern.
 */
package com.telneria.commonHrm.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DateUtil{
    /**
     * An unparsable string logs the stack trace and yields 0L, so the calling formatter prints the
     * epoch start in the default time zone instead of failing.
     */
    private fun getTimeStamp(timeStr: String, simpleDateFormat: SimpleDateFormat): Long {
        return try {
            simpleDateFormat.parse(timeStr).time
        } catch (e: ParseException) {
            e.printStackTrace()
            0L
        }
    }

    fun getStringTime(curTime: String): String {
        val time = getTimeStamp(curTime, SimpleDateFormat("yyyy-MM"))
        val format = SimpleDateFormat("yyyy年MM月")
        return format.format(Date(time))
    }

    fun getHourTime(curTime: String): String {
        val time = getTimeStamp(curTime, SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
        val timeformat = SimpleDateFormat("HH:mm")
        return timeformat.format(Date(time))
    }

    fun getYear(): Int {
        val now = Calendar.getInstance()
        return now.get(Calendar.YEAR);
    }

    fun getMonth(): Int {
        val now = Calendar.getInstance()
        // Calendar.MONTH counts from 0, so the +1 gives 1 for January through 12 for December.
        return (now.get(Calendar.MONTH)+1);
    }

    fun getDay(): Int {
        val now = Calendar.getInstance()
        return now.get(Calendar.DAY_OF_MONTH);
    }

    fun getFormatTime(time: String): String {
        val gostartTime = getTimeStamp(time, SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
        val format = SimpleDateFormat("yyyy/MM/dd HH:mm")
        return format.format(Date(gostartTime))
    }

    fun getFormatTime2(time: String): String {
        // Only the first two dash-separated pieces are used; input with no dash makes timeList[1]
        // throw IndexOutOfBoundsException.
        val timeList = time.split("-")
        return timeList[0]+"年"+timeList[1]+"月"
    }
}
