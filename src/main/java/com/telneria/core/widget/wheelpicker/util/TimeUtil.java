/*
 * Static helpers that parse, format and compare times for display, creating a fresh
 * SimpleDateFormat or Calendar on each call so no formatter state is shared. The relative
 * formatters take a timestamp and move a Calendar set to now backwards through today, yesterday,
 * recent days and the start of the year, returning the first label that matches. formatDisplayTime
 * passes older times on to multiSendTimeToStr, and both getTimeStr and multiSendTimeToStr name
 * recent days through getWeekDayStr. The remaining methods convert between strings, Dates and
 * epoch seconds, read today's fields in GMT+8, count days in a month, and cut fixed-position
 * timestamp strings into layouts chosen by TimeType.
 */
package com.telneria.core.widget.wheelpicker.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.telneria.core.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtil {
    private TimeUtil() {
    }

    /**
     * 误差转换
     */
    public static String timeFormat(String time) {
        // Parsing and re-formatting with yyyy-MM-dd pads fields to two digits and drops any text
        // after the date part; if parsing fails, date keeps its initial value and today's date is
        // returned.
        SimpleDateFormat originSdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        try {
            date = originSdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String now = originSdf.format(date);
        return now;
    }

    /**
     * 时间差的天数
     *
     * @param startDay
     * @param endDay
     * @return 天数
     */
    public static long getDays(String startDay, String endDay) {
        // Null, empty and unparseable inputs all return 0, so a 0 result does not tell a same-day
        // pair apart from bad input.
        if (startDay == null || startDay.equals("") || endDay == null || endDay.equals("")) {
            return 0;
        }
        SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd");
        Date startDate = null;
        Date endDate = null;
        try {
            startDate = myFormatter.parse(startDay);
            endDate = myFormatter.parse(endDay);
        } catch (Exception e) {
            return 0;
        }
        // The result is start minus end in whole days, truncated toward zero: a start three days
        // after the end gives 3, and the reverse gives -3.
        long day = (startDate.getTime() - endDate.getTime()) / (24 * 60 * 60 * 1000);
        return day;
    }

    /**
     * 获取当前时间
     *
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static String getStringDate() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        String dateString = formatter.format(currentTime);
        return dateString;
    }

    @SuppressLint("SimpleDateFormat")
    public static String getStringDateShort() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = formatter.format(currentTime);
        return dateString;
    }

    /**
     * 根据秒数获取时间文本
     */
    public static String getTimeStr(long timeMillis, Context context) {
        // The value is multiplied by 1000 below, so it is read as seconds; 0 returns an empty
        // string.
        if (timeMillis == 0) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis * 1000);
        Date timeDate = calendar.getTime();

        Calendar now = Calendar.getInstance();
        // Moves now to 23:59 today, keeping the current seconds; anything later than that is a
        // future time and gets the full year, month and day text with the localized unit strings.
        now.set(Calendar.HOUR_OF_DAY, 23);
        now.set(Calendar.MINUTE, 59);
        if (now.before(calendar)) {
            return new SimpleDateFormat("yyyy" + context.getResources().getString(R.string.wheel_year)
                    + "MM" + context.getResources().getString(R.string.wheel_month)
                    + "dd" + context.getResources().getString(R.string.wheel_day)).format(timeDate);
        }
        // Midnight at the start of today: times after it show only HH:mm.
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);
        if (now.before(calendar)) {
            return new SimpleDateFormat("HH:mm").format(timeDate);
        }
        // One day back gives yesterday's midnight, so times since then get the localized yesterday
        // string.
        now.add(Calendar.DAY_OF_MONTH, -1);
        if (now.before(calendar)) {
            return context.getResources().getString(R.string.wheel_yesterday);
        }
        // Five more days back gives midnight six days ago, so the five days before yesterday are
        // shown as weekday names.
        now.add(Calendar.DAY_OF_MONTH, -5);
        if (now.before(calendar)) {
            return getWeekDayStr(calendar.get(Calendar.DAY_OF_WEEK));
        }
        // Resetting the year undoes any step back into the previous year, and then day 1 of month
        // 0 gives the start of the current year; later times show month and day only, and earlier
        // ones get the full date.
        now.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR));
        now.set(Calendar.DAY_OF_MONTH, 1);
        now.set(Calendar.MONTH, 0);
        if (now.before(calendar)) {
            return new SimpleDateFormat("M" + context.getResources().getString(R.string.wheel_month)
                    + "d" + context.getResources().getString(R.string.wheel_day)).format(timeDate);
        }
        return new SimpleDateFormat("yyyy" + context.getResources().getString(R.string.wheel_year)
                + "MM" + context.getResources().getString(R.string.wheel_month)
                + "dd" + context.getResources().getString(R.string.wheel_day)).format(timeDate);
    }

    /**
     * @param milliseconds 秒数
     * @return 聊天页列表，消息时间按规则显示
     */
    public static String getChatTimeStr(long milliseconds) {

        // The value is multiplied by 1000 below, so it is read as seconds; 0 returns an empty
        // string.
        if (milliseconds == 0) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliseconds * 1000);
        Date timeDate = calendar.getTime();

        Calendar now = Calendar.getInstance();

        // Times equal to or later than the current instant take this branch, so the cutoff is now
        // rather than 23:59 as in getTimeStr.
        if (!now.after(calendar)) {
            return new SimpleDateFormat("yyyy" + R.string.wheel_year
                    + "MM" + R.string.wheel_month
                    + "dd" + R.string.wheel_day).format(timeDate);
        }

        // Midnight at the start of today: times after it show only HH:mm.
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);

        if (now.before(calendar)) {
            return new SimpleDateFormat("HH:mm").format(timeDate);
        }

        // Times since yesterday's midnight get a prefix followed by HH:mm; there is no weekday
        // step here, so older times go straight to the year check.
        now.add(Calendar.DAY_OF_MONTH, -1);
        if (now.before(calendar)) {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            return R.string.wheel_yesterday + " " + format.format(timeDate);
        }

        // Start of the current year: later times use the month, day and HH:mm pattern, and older
        // ones use the full-year pattern with HH:mm.
        now.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR));
        now.set(Calendar.DAY_OF_MONTH, 1);
        now.set(Calendar.MONTH, 0);
        if (now.before(calendar)) {
            return new SimpleDateFormat("M" + R.string.wheel_month
                    + "d" + R.string.wheel_day + " HH:mm").format(timeDate);
        }
        return new SimpleDateFormat("yyyy" + R.string.wheel_year
                + "MM" + R.string.wheel_month
                + "dd" + R.string.wheel_day + " HH:mm").format(timeDate);
    }

    /**
     * Parses sDate with pFormat, or with yyyy-MM-dd HH:mm:ss when pFormat is null, and labels it
     * relative to now; a null sDate or any exception returns the empty string.
     */
    public static String formatDisplayTime(String sDate, String pFormat) {
        //刚刚、分钟前、小时前、昨天、其余按日期显示
        String rTime = "";

        if (sDate != null) {

            try {
                String dateFormat = pFormat == null ? "yyyy-MM-dd HH:mm:ss" : pFormat;

                SimpleDateFormat format = new SimpleDateFormat(dateFormat);
                Date fromTime = format.parse(sDate);//将传进来的时间转成date
                Date curTime = new Date();//获取当前时间

                SimpleDateFormat curFormatter = new SimpleDateFormat("yyyy");
                SimpleDateFormat curFormatter2 = new SimpleDateFormat("yyyy-MM-dd");

                // Formatting now as yyyy and parsing it back yields midnight on the first day of
                // the current year.
                Date curDate = curFormatter.parse(curFormatter.format(curTime));//当前的年份
                Date lastYearDate = new Date(curDate.getTime());//今年年初

                // The same round trip with yyyy-MM-dd cuts the time back to today's midnight, and
                // yesterTime is exactly 24 hours earlier.
                Date todayTime = new Date(curFormatter2.parse(curFormatter2.format(curTime)).getTime());//今天零点
                Date yesterTime = new Date(todayTime.getTime() - 24 * 60 * 60 * 1000);

                if (fromTime != null) {
                    SimpleDateFormat formatter = new SimpleDateFormat(
                            "MM月dd日");

                    long from = fromTime.getTime();

                    long end = curTime.getTime();

                    long diff = end - from;//时间差

                    // Any time before the current year gets the full Chinese year, month and day
                    // text, whatever diff is.
                    if (fromTime.before(lastYearDate)) {
                        formatter = new SimpleDateFormat(
                                "yyyy年MM月dd日");
                        rTime = formatter.format(fromTime);
                    } else {

                        // diff is negative for future times, so they also land in this
                        // under-a-minute branch.
                        if (diff < 1000 * 60) {
                            rTime = "刚刚";
                        } else if (diff < 1000 * 60 * 60) {
                            // The division by 60000 is done on longs before Math.ceil, so whole
                            // minutes are truncated: 150000 ms gives 2.
                            rTime = (int) Math.ceil(diff / (1000 * 60)) + "分钟前";
                        } else if (diff < 1000 * 60 * 60 * 24 && fromTime.after(todayTime)) {
                            rTime = (int) Math.ceil(diff / (1000 * 60 * 60)) + "小时前";
                        } else if (fromTime.after(yesterTime) && fromTime.before(todayTime)) {
                            rTime = "昨天  " + new SimpleDateFormat("HH:mm").format(fromTime);
                        } else {

                            // Passes epoch seconds; multiSendTimeToStr turns a ten-digit value
                            // back into milliseconds before choosing a weekday name or a dated
                            // form.
                            rTime = multiSendTimeToStr(fromTime.getTime() / 1000);

                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return rTime;
    }

    /**
     * 转换成时间字符串
     */
    public static String multiSendTimeToStr(long time) {
        // 0 returns an empty string.
        if (time == 0) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();

        // A value with exactly ten decimal digits is taken as seconds and scaled to milliseconds;
        // any other length is used as milliseconds as it is.
        if (("" + time).length() == 10) {
            time = time * 1000;
        }
        calendar.setTimeInMillis(time);

        Date timeDate = calendar.getTime();
        Calendar now = Calendar.getInstance();
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);
        // Times after today's midnight show only HH:mm.
        if (now.before(calendar)) {
            return new SimpleDateFormat("HH:mm").format(timeDate);
        }
        now.add(Calendar.DAY_OF_MONTH, -1);
        // Times since yesterday's midnight return just the label, with no time.
        if (now.before(calendar)) {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            return "昨天";
        }
        // Midnight six days ago: times from then up to yesterday's midnight get a weekday name
        // from getWeekDayStr.
        now.add(Calendar.DAY_OF_MONTH, -5);
        if (now.before(calendar)) {
            return getWeekDayStr(calendar.get(Calendar.DAY_OF_WEEK));
        }
        // The year is reset in case stepping back crossed into the previous year; this year's
        // times give M/d HH:mm and older ones yyyy/M/d HH:mm.
        now.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR));
        now.set(Calendar.DAY_OF_MONTH, 1);
        now.set(Calendar.MONTH, 0);
        if (now.before(calendar)) {
            return new SimpleDateFormat("M/d ").format(timeDate) + new SimpleDateFormat("HH:mm").format(timeDate);
        }
        return new SimpleDateFormat("yyyy/M/d ").format(timeDate) + new SimpleDateFormat("HH:mm").format(timeDate);
    }

    /**
     * 格式转换
     *
     * @param date
     * @return
     */
    public static String getDateStr(Date date, String pattern) {
        String dateFormat = "yyyy-MM-dd HH:mm:ss";
        // A null or empty pattern falls back to yyyy-MM-dd HH:mm:ss.
        if (pattern != null && !"".equals(pattern)) {
            dateFormat = pattern;
        }
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);

        return format.format(date);
    }

    public static String getCurrentMillsTime() {
        // The output keeps milliseconds and the runs of spaces written into the pattern, including
        // the trailing ones.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日    HH:mm:ss:SSS     ");
        return format.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 时间戳转时间,支持自己制定格式
     *
     * @param timeStamp
     * @param pattern
     * @return
     */
    public static String timeStamp2Date(long timeStamp, String pattern) {
        // timeStamp is in milliseconds, unlike the seconds taken by getTimeStr; a null or empty
        // pattern uses the default.
        String dateFormat = "yyyy-MM-dd HH:mm:ss";
        if (pattern != null && !"".equals(pattern)) {
            dateFormat = pattern;
        }
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        return format.format(new Date(timeStamp));
    }

    /**
     * 时间转时间戳，支持自定义格式
     *
     * @param date
     * @param pattern
     * @return
     */
    public static String date2TimeStamp(String date, String pattern) {
        String dateFormat = "yyyy-MM-dd HH:mm:ss";
        if (pattern != null && !"".equals(pattern)) {
            dateFormat = pattern;
        }
        // Returns epoch seconds as text; a parse failure, or a null date, which raises an
        // exception caught below, leaves the empty string.
        String time = "";
        try {
            time = String.valueOf(new SimpleDateFormat(dateFormat).parse(date).getTime() / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return time;
    }


    /**
     * 时间转时间戳，支持自定义格式
     *
     * @param date
     * @param pattern
     * @return
     */
    public static long date2LongTimeStamp(String date, String pattern) {
        String dateFormat = "yyyy-MM-dd HH:mm:ss";
        // TextUtils.isEmpty treats null and empty the same way, matching the explicit check in
        // date2TimeStamp.
        if (!TextUtils.isEmpty(pattern)) {
            dateFormat = pattern;
        }
        // Returns epoch seconds, or 0 when parsing fails.
        long time = 0;
        try {
            time = (new SimpleDateFormat(dateFormat).parse(date).getTime() / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 获取年份string
     *
     * @return
     */
    public static String getYear() {
        Calendar calendar = Calendar.getInstance();
        // A fixed GMT+8 zone is used, so the result can differ from the device's local year around
        // midnight at the turn of the year.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        return String.valueOf(calendar.get(Calendar.YEAR));
    }

    /**
     * 获取月份string
     *
     * @return
     */
    public static String getMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12, with no zero padding.
        return String.valueOf(calendar.get(Calendar.MONTH) + 1);
    }

    /**
     * 获取日期string
     *
     * @return
     */
    public static String getDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // Day of the month in GMT+8, from 1 to 31, with no padding.
        return String.valueOf(calendar.get(Calendar.DATE));
    }

    /**
     * 分年份判断月份天数
     *
     * @param year
     * @param month
     * @return
     */
    public static int getDaysByYearAndMonth(int year, int month) {
        int days;
        // month is 1-based; any value other than 2, 4, 6, 9 or 11, including out-of-range ones,
        // gives 31.
        if (2 == month) {
            // Gregorian rule: a year is leap if divisible by 4 but not by 100, or if divisible by
            // 400, so a year divisible by 100 but not 400 gets 28.
            int leap = (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0) ? 1 : 0;
            days = 28 + leap;
        } else if ((4 == month) || (6 == month) || (9 == month) || (11 == month)) {
            days = 30;
        } else {
            days = 31;
        }
        return days;
    }

    /**
     * Cuts fixed character positions of the yyyy-MM-dd HH:mm:ss layout: 0-4 year, 5-7 month, 8-10
     * day, 11-13 hour, 14-16 minute and 17-19 second.
     */
    public static String getFormatTime(String startTime, String endTime, TimeType timeType) {
        StringBuilder builder = new StringBuilder();
        String year = "";
        String month = "";
        String day = "";
        String hour = "";
        String minute = "";
        String second = "";
        String endYear = "";
        String endMonth = "";
        String endDay = "";
        // An empty or null time leaves its parts empty; a non-empty one shorter than 19 characters
        // throws StringIndexOutOfBoundsException.
        if (!TextUtils.isEmpty(startTime)) {
            year = startTime.substring(0, 4);
            month = startTime.substring(5, 7);
            day = startTime.substring(8, 10);
            hour = startTime.substring(11, 13);
            minute = startTime.substring(14, 16);
            second = startTime.substring(17, 19);
        }
        // Only endTime's date parts appear in the layouts, but like startTime it must hold at
        // least 19 characters.
        if (!TextUtils.isEmpty(endTime)) {
            endYear = endTime.substring(0, 4);
            endMonth = endTime.substring(5, 7);
            endDay = endTime.substring(8, 10);
            endTime.substring(11, 13);
            endTime.substring(14, 16);
            endTime.substring(17, 19);
        }
        // A null timeType throws NullPointerException at this switch; range layouts join the start
        // and end dates, and the rest use startTime only, for example TIME_YMD_HM gives yyyy/MM/dd
        // HH:mm.
        switch (timeType) {
            // Emits only a date range, yyyy/MM/dd-yyyy/MM/dd, with no time.
            case TIME_YMD_HMS:
                builder.append(year).append("/").append(month).append("/").append(day).append("-").append(endYear).append(
                        "/").append(
                        endMonth).append("/").append(endDay);
                break;
            // Also a date range, with Chinese unit characters and a ~ between start and end.
            case TIME_YMD_HMS_CHINESE:
                builder.append(year)
                        .append("年")
                        .append(month)
                        .append("月")
                        .append(day)
                        .append("日")
                        .append("~")
                        .append(endYear)
                        .append("年")
                        .append(endMonth)
                        .append("月")
                        .append(endDay)
                        .append("日");
                break;
            case TIME_YMD_HM:
                builder.append(year).append("/").append(month).append("/").append(day).append(" ").append(hour).append(
                        ":").append(minute);
                break;
            case TIME_YMD_MESSAGE:
                builder.append(year).append(".").append(month).append(".").append(day).append(" ").append(hour).append(
                        ":").append(minute);
                break;
            case TIME_YMD_DOT:
                builder.append(year)
                        .append(".")
                        .append(month)
                        .append(".")
                        .append(day)
                        .append("~")
                        .append(endYear)
                        .append(".")
                        .append(endMonth)
                        .append(".")
                        .append(endDay);
                break;
            case TIME_YMD_HMS_COLON:
                builder.append(year).append("/").append(month).append("/").append(day).append(" ").append(hour).append(
                        ":").append(
                        minute).append(":").append(second);
                break;
            case TIME_YMD_COMMENT:
                builder.append(year).append("-").append(month).append("-").append(day);
                break;
            case TIME_YMD_ORDER_DOT:
                builder.append(year).append(".").append(month).append(".").append(day);
                break;
            case TIME_YMD_ORDER_DOT_HMS:
                builder.append(year).append(".").append(month).append(".").append(day)
                        .append(" ").append(hour).append(":").append(minute).append(":").append(second);
                break;
        }
        return builder.toString();
    }

    /**
     * 转换成时间字符串
     */
    public static String getWeekDayStr(int weekDay) {
        String strWeekDay = "";
        // weekDay follows Calendar.DAY_OF_WEEK, from 1 for Sunday to 7 for Saturday; any other
        // value gives an empty string.
        switch (weekDay) {
            case 1:
                strWeekDay = "星期日";
                break;
            case 2:
                strWeekDay = "星期一";
                break;
            case 3:
                strWeekDay = "星期二";
                break;
            case 4:
                strWeekDay = "星期三";
                break;
            case 5:
                strWeekDay = "星期四";
                break;
            case 6:
                strWeekDay = "星期五";
                break;
            case 7:
                strWeekDay = "星期六";
                break;
        }
        return strWeekDay;
    }

    /**
     * Layout selectors for getFormatTime; each constant has its own case there.
     */
    public enum TimeType {
        TIME_YMD_HMS,
        TIME_YMD_HM,
        TIME_YMD_MESSAGE,
        TIME_YMD_HMS_COLON,
        TIME_YMD_HMS_CHINESE,
        TIME_YMD_DOT,
        TIME_YMD_COMMENT,
        TIME_YMD_ORDER_DOT,
        TIME_YMD_ORDER_DOT_HMS,
    }
}
