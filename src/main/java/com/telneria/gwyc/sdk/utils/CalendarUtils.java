package com.telneria.gwyc.sdk.utils;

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

  private static Locale defaultLocale = Locale.getDefault();

  /**
   * 设置日期显示区默认地域。
   *
   * @param default_locale 默认地域。
   */
  public static void setDefaultLocale(Locale default_locale){
    // Shared by every static method here: getCurrentDate, both convert methods and format pick up
    // the new locale on their next call.
    defaultLocale = default_locale;
  }

  /**
   * 获取日历的月键值。
   *
   * @param calendar 日期。
   * @return 日历的Month键值。
   */
  public static int getMonthKey(Calendar calendar) {
    // MONTH is zero-based, so keys run from year*100 for January to year*100+11 for December, and
    // they sort in the same order as the months.
    return calendar.get(Calendar.YEAR) * 100 + calendar.get(Calendar.MONTH);
  }

  /**
   * 获取日期的键值。
   *
   * @param calendar 日期。
   * @return 日期的键值。
   */
  public static int getDateKey(Calendar calendar) {
    // DAY_OF_YEAR is at most 366, so year*1000 leaves room for it without overlap; for example,
    // day 32 of a year gives year*1000+32.
    return calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
  }

  /**
   * 设置日历为0点。<br/>
   * 时:0.<br/>
   * 分:0.<br/>
   * 秒:0.<br/>
   * 毫秒:0.<br/>
   *
   * @param calendar the Calendar.
   */
  public static void setCalendarTo0Time(Calendar calendar) {

    // HOUR_OF_DAY is the 24-hour field, so the result is midnight whatever AM_PM held.
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
  }

  /**
   * 设置日历为月份的第一天。
   *
   * @param calendar the Calendar.
   */
  public static void setCalendarToFirstDateOfMonth(Calendar calendar) {

    calendar.set(Calendar.DAY_OF_MONTH, 1);
    setCalendarTo0Time(calendar);
  }

  /**
   * 设置日历为月份的最后一天。
   *
   * @param calendar the Calendar.
   */
  public static void setCalendarToLastDateOfMonth(Calendar calendar) {
    // The maximum comes from the calendar's own month and year, so it is 28 to 31.
    calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    setCalendarTo0Time(calendar);
  }

  /**
   * 设置日历为年份的第一天。
   *
   * @param calendar the Calendar.
   */
  public static void setCalendarToFirstDateOfYear(Calendar calendar) {
    calendar.set(Calendar.DAY_OF_YEAR, 1);
    setCalendarTo0Time(calendar);
  }

  /**
   * 设置日历为年份的最后一天。
   *
   * @param calendar the Calendar.
   */
  public static void setCalendarToLastDateOfYear(Calendar calendar) {
    calendar.set(Calendar.DAY_OF_YEAR, calendar.getActualMaximum(Calendar.DAY_OF_YEAR));
    setCalendarTo0Time(calendar);
  }

  /**
   * 获取当日日期。
   *
   * @return 当日日期。
   */
  public static Calendar getCurrentDate() {
    return Calendar.getInstance(defaultLocale);
  }

  /**
   * 获取指定日期的下一日日期。
   *
   * @param calendar 指定日期。
   * @return 下一日日期。
   */
  public static Calendar getNextDate(Calendar calendar) {
    // The argument is cloned and left unchanged; the result is always set to midnight.
    Calendar nextCalendar = (Calendar) calendar.clone();
    int year = nextCalendar.get(Calendar.YEAR);
    int dayOfYear = nextCalendar.get(Calendar.DAY_OF_YEAR);
    // On the last day of the year, which is 365 or 366, the date rolls to day 1 of the following
    // year.
    if (dayOfYear == nextCalendar.getActualMaximum(Calendar.DAY_OF_YEAR)) {
      nextCalendar.set(Calendar.DAY_OF_YEAR, 1);
      nextCalendar.set(Calendar.YEAR, year + 1);
    } else {
      nextCalendar.set(Calendar.DAY_OF_YEAR, dayOfYear + 1);
    }
    setCalendarTo0Time(nextCalendar);
    return nextCalendar;
  }

  /**
   * 获取指定日期的上一日日期。
   *
   * @param calendar 指定日期。
   * @return 上一日日期。
   */
  public static Calendar getLastDate(Calendar calendar) {
    // The argument is cloned and left unchanged; the result is always set to midnight.
    Calendar lastCalendar = (Calendar) calendar.clone();
    int year = lastCalendar.get(Calendar.YEAR);
    int dayOfYear = lastCalendar.get(Calendar.DAY_OF_YEAR);
    if (dayOfYear == 1) {
      // YEAR is set before getActualMaximum is read, so day 1 steps back to the last day of the
      // previous year's own length, 365 or 366.
      lastCalendar.set(Calendar.YEAR, year - 1);
      lastCalendar.set(Calendar.DAY_OF_YEAR, lastCalendar.getActualMaximum(Calendar.DAY_OF_YEAR));
    } else {
      lastCalendar.set(Calendar.DAY_OF_YEAR, dayOfYear - 1);
    }
    setCalendarTo0Time(lastCalendar);
    return lastCalendar;
  }

  /**
   * 按日比较两个日期。
   *
   * @param calendar1 the calendar 1.
   * @param calendar2 the calendar 2.
   * @return 小于返回-1，大于返回1，同一天返回0。
   */
  public static int compareForDay(Calendar calendar1, Calendar calendar2) {

    if (calendar1 == null) {
      return -1;
    }

    if (calendar2 == null) {
      return 1;
    }

    // Only year and day of year are compared, so the time of day is ignored. Each field is read in
    // that calendar's own time zone.
    if (calendar1.get(Calendar.YEAR) < calendar2.get(Calendar.YEAR)) {
      return -1;
    } else if (calendar1.get(Calendar.YEAR) > calendar2.get(Calendar.YEAR)) {
      return 1;
    } else if (calendar1.get(Calendar.DAY_OF_YEAR) < calendar2.get(Calendar.DAY_OF_YEAR)) {
      return -1;
    } else if (calendar1.get(Calendar.DAY_OF_YEAR) > calendar2.get(Calendar.DAY_OF_YEAR)) {
      return 1;
    } else {
      return 0;
    }
  }

  /**
   * 按日期排序。
   *
   * @param calendars the calendar list.
   * @param is_asc    是否按日期增序排列。true表示增序，否则是降序。
   */
  public static void sortForDay(List<Calendar> calendars, final boolean is_asc) {

    // Null lists and lists with 0 or 1 entries are left untouched.
    if (calendars == null || 1 >= calendars.size()) {
      return;
    }

    // 进行排序。
    Collections.sort(calendars, new Comparator<Calendar>() {

      // -1 flips every comparison to give descending order. The list is sorted in place, and
      // entries on the same day keep their relative order.
      private int ratio = is_asc ? 1 : (-1);

      @Override public int compare(Calendar calendar1, Calendar calendar2) {
        return CalendarUtils.compareForDay(calendar1, calendar2) * ratio;
      }
    });
  }


  /**
   * Convert string to Calendar.
   *
   * @param date_str 日期字符串
   * @param pattern  日期字符串格式。
   * @return the date.
   */
  public static Calendar convert(String date_str, String pattern) {

    // 日期为空。
    if (TextUtils.isEmpty(date_str)) {
      // Null or empty input returns null rather than throwing.
      return null;
    }

    // 转换日期。
    SimpleDateFormat date_format = new SimpleDateFormat(pattern, defaultLocale);
    Calendar calendar = null;

    try {
      calendar = CalendarUtils.convert(date_format.parse(date_str));
    } catch (ParseException e) {
      // A parse failure is only printed, and the method then returns null.
      e.printStackTrace();
    }

    return calendar;
  }

  /**
   * Convert date to Calendar.
   *
   * @param date the date.
   * @return the Calendar.
   */
  public static Calendar convert(Date date) {

    Calendar calendar = null;

    // A null date gives a null Calendar.
    if (date != null) {
      calendar = Calendar.getInstance(defaultLocale);
      // Only the millisecond value is copied, so later changes to the Date do not reach the
      // Calendar.
      calendar.setTimeInMillis(date.getTime());
    }

    return calendar;
  }

  /**
   * Format the date calendar.
   *
   * @param calendar       the calendar.
   * @param target_pattern the date pattern.
   * @return the target date string.
   */
  public static String format(Calendar calendar, String target_pattern) {

    // 格式化为目标的格式。
    if ((calendar == null) || TextUtils.isEmpty(target_pattern)) {
      // Returns an empty string, not null, when there is no calendar or no pattern.
      return "";
    }

    SimpleDateFormat format = new SimpleDateFormat(target_pattern, defaultLocale);
    return format.format(calendar.getTime());
  }

}
