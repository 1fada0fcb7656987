/*
 * Static helpers that key, normalize, step, compare, sort, parse and format Calendar values at day
 * granularity. Every new Calendar and SimpleDateFormat here is built with one shared static
 * Locale, so setDefaultLocale must run before getCurrentDate, convert or format for the new locale
 * to reach them. getNextDate and getLastDate clone their input and clear its time, while the
 * setCalendarTo methods change the passed calendar in place.
 */
package com.maning.calendarlibrary.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalendarUtils {

    /**
     * 默认的语言环境
     */
    private static Locale defaultLocale = Locale.getDefault();

    /**
     * 设置默认的语言环境
     *
     * @param defaultLocale
     */
    public static void setDefaultLocale(Locale defaultLocale) {
        // Affects only calendars and formatters built after this call; calendars already created
        // keep the locale they were built with.
        CalendarUtils.defaultLocale = defaultLocale;
    }

    /**
     * 将日期转换为月份显示的Key
     *
     * @param calendar
     * @return
     */
    public static int getMonthKey(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        // MONTH is zero-based, so March 2024 gives 2024 * 100 + 2 = 202402; months fit in two
        // digits, so keys sort in the same order as months.
        int key = year * 100 + month;
        return key;
    }

    /**
     * 将日期转换为日期显示的Key（年 * 1000 + 当年的第几天）
     *
     * @param calendar
     * @return
     */
    public static int getDateKey(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        // DAY_OF_YEAR is at most 366, so three digits suffice; 1 February 2024 gives 2024 * 1000 +
        // 32 = 2024032.
        int key = year * 1000 + dayOfYear;
        return key;
    }

    /**
     * 将日历时间的时、分、秒、毫秒都设为0，即只表示年、月、日
     *
     * @param calendar
     */
    public static void setCalendarTo0Time(Calendar calendar) {
        // HOUR_OF_DAY rather than HOUR clears the AM/PM half too, giving midnight.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * 将日历设为所在月份的第一天
     *
     * @param calendar
     */
    public static void setCalendarToFirstDateOfMonth(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        setCalendarTo0Time(calendar);
    }

    /**
     * 将日历设为所在月份的最后一天
     *
     * @param calendar
     */
    public static void setCalendarToLastDateOfMonth(Calendar calendar) {
        // getActualMaximum uses the real length of this month, for example 29 for February 2024.
        int day = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        setCalendarTo0Time(calendar);
    }

    /**
     * 将日历设为所在年份的第一天
     *
     * @param calendar
     */
    public static void setCalendarToFirstDateOfYear(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        setCalendarTo0Time(calendar);
    }

    /**
     * 将日历设为所在年份的最后一天
     *
     * @param calendar
     */
    public static void setCalendarToLastDateOfYear(Calendar calendar) {
        // Gives 366 in a leap year and 365 otherwise.
        int day = calendar.getActualMaximum(Calendar.DAY_OF_YEAR);
        calendar.set(Calendar.DAY_OF_YEAR, day);
        setCalendarTo0Time(calendar);
    }

    /**
     * 获取当前日期
     *
     * @return
     */
    public static Calendar getCurrentDate() {
        return Calendar.getInstance(defaultLocale);
    }

    /**
     * 获取下一天
     *
     * @param calendar
     * @return
     */
    public static Calendar getNextDate(Calendar calendar) {
        // Works on a clone, so the caller's calendar is left unchanged.
        Calendar nextDate = (Calendar) calendar.clone();
        int year = nextDate.get(Calendar.YEAR);
        int day = nextDate.get(Calendar.DAY_OF_YEAR);
        int maxYearDay = nextDate.getActualMaximum(Calendar.DAY_OF_YEAR);
        // On the last day of the year it wraps explicitly to day 1 of the next year, so 31
        // December 2023 (day 365) becomes 1 January 2024.
        if (day == maxYearDay) {
            nextDate.set(Calendar.DAY_OF_YEAR, 1);
            nextDate.set(Calendar.YEAR, year + 1);
        } else {
            nextDate.set(Calendar.DAY_OF_YEAR, day + 1);
        }
        setCalendarTo0Time(nextDate);
        return nextDate;
    }

    /**
     * 获取上一天
     *
     * @param calendar
     * @return
     */
    public static Calendar getLastDate(Calendar calendar) {
        Calendar lastDate = (Calendar) calendar.clone();
        int year = lastDate.get(Calendar.YEAR);
        int day = lastDate.get(Calendar.DAY_OF_YEAR);

        if (day == 1) {
            // The year is changed first so that getActualMaximum measures the previous year; 1
            // January 2025 therefore steps to day 366 of 2024.
            lastDate.set(Calendar.YEAR, year - 1);
            int maxYearDay = lastDate.getActualMaximum(Calendar.DAY_OF_YEAR);
            lastDate.set(Calendar.DAY_OF_YEAR, maxYearDay);
        } else {
            lastDate.set(Calendar.DAY_OF_YEAR, day - 1);
        }
        setCalendarTo0Time(lastDate);
        return lastDate;
    }

    /**
     * 按天比较两个日历对象的先后
     *
     * @param left  日历1
     * @param right 日历2
     * @return -1即left<right，0即left==right，1即left>right，与java.util.Comparator类似
     */
    public static int compareForDay(Calendar left, Calendar right) {
        // A null left is checked first, so two nulls give -1 rather than 0.
        if (left == null) {
            return -1;
        } else if (right == null) {
            return 1;
        }

        // Only year and day of year are compared, each read in its calendar's own fields, so the
        // time of day never affects the result.
        if (left.get(Calendar.YEAR) < right.get(Calendar.YEAR)) {
            return -1;
        } else if (left.get(Calendar.YEAR) > right.get(Calendar.YEAR)) {
            return 1;
        } else if (left.get(Calendar.DAY_OF_YEAR) < right.get(Calendar.DAY_OF_YEAR)) {
            return -1;
        } else if (left.get(Calendar.DAY_OF_YEAR) > right.get(Calendar.DAY_OF_YEAR)) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * 按天排序
     *
     * @param dates
     * @param isAsc
     */
    public static void sortForDay(List<Calendar> dates, final boolean isAsc) {
        // Null lists and lists of zero or one element are left untouched.
        if (null != dates && 1 < dates.size()) {
            Collections.sort(dates, new Comparator<Calendar>() {
                // A ratio of -1 flips the sign of every comparison, turning ascending order into
                // descending.
                int ratio = isAsc ? 1 : -1;

                @Override
                public int compare(Calendar left, Calendar right) {
                    return compareForDay(left, right) * ratio;
                }
            });
        }
    }

    public static Calendar convert(String strDate, String format) {
        // Null or empty text returns null without attempting a parse.
        if (TextUtils.isEmpty(strDate)) {
            return null;
        }
        Calendar resultCalendar = null;
        SimpleDateFormat sdf = new SimpleDateFormat(format, defaultLocale);
        try {
            Date date = sdf.parse(strDate);
            resultCalendar = convert(date);
        } catch (ParseException e) {
            // A parse failure is only printed, and null is returned, so callers must check the
            // result for null.
            e.printStackTrace();
        }
        return resultCalendar;
    }

    public static Calendar convert(Date date) {
        Calendar resultCalendar = null;
        if (null != date) {
            resultCalendar = Calendar.getInstance(defaultLocale);
            // Only the instant is copied; the time zone is whatever Calendar.getInstance chose for
            // the new calendar.
            resultCalendar.setTimeInMillis(date.getTime());
        }
        return resultCalendar;
    }

    public static String format(Calendar calendar, String format) {
        // A null calendar or an empty pattern yields an empty string instead of throwing.
        if (null == calendar || TextUtils.isEmpty(format)) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format, defaultLocale);
        return sdf.format(calendar.getTime());
    }
}
