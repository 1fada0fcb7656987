/*
 * Parses the server's date texts and epoch-millisecond strings into Date, renders them in display
 * forms, and computes period boundaries. parseDate is the hub: reformat, separators and most
 * public methods go through it, falling back to the input text, an empty string, null or -1 when
 * it fails. Boundaries come from dayStart and the week, month, quarter and year helpers built on
 * it, with endOf taking the next period's start minus one millisecond. Each formatter is a new
 * SimpleDateFormat in the default locale, and Calendar uses the default time zone, so no formatter
 * instance is shared between calls.
 */
package com.telneria.xxf.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Dates of the CRM: the server's form ("yyyy-MM-dd HH:mm:ss", or a part of it, or milliseconds),
 * the forms shown on screen, and the starts and ends of days, weeks, months, quarters and years.
 */
public class CRMTimeUtils {

    /**
     * Tried in this order, longest first: DateFormat.parse(String) ignores text left over after a
     * match, so if yyyy-MM came first a full date would parse as the first of its month and lose
     * the day and time.
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy-MM"};

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    /** Milliseconds, or a date in the server's form with '-', '/' or '.' between its parts. */
    public static Date parseDate(String time) {
        if (TextUtils.isEmpty(time)) return null;
        String value = time.trim();
        // Ten or more digits are read as epoch milliseconds; a value beyond the long range makes
        // Long.parseLong throw NumberFormatException, which is not caught here.
        if (value.matches("\\d{10,}")) return new Date(Long.parseLong(value));
        // Done after the digit check, so yyyy/MM/dd and yyyy.MM.dd texts match the dash patterns;
        // a slash or dot in the time part is changed too.
        value = value.replace('/', '-').replace('.', '-');
        for (String pattern : PATTERNS) {
            try {
                SimpleDateFormat f = format(pattern);
                // Strict parsing rejects out-of-range fields such as month 13 instead of rolling
                // them into the next year, so the next pattern is tried.
                f.setLenient(false);
                return f.parse(value);
            } catch (ParseException ignored) {
            }
        }
        // No pattern matched; each caller turns this into its own fallback.
        return null;
    }

    private static String reformat(String time, String pattern) {
        Date date = parseDate(time);
        // An unparseable text comes back unchanged, and null becomes an empty string.
        return date == null ? (time == null ? "" : time) : format(pattern).format(date);
    }

    /** Same date with its parts joined by the given separator; the parts it has are kept. */
    private static String separators(String time, char separator) {
        if (TextUtils.isEmpty(time)) return "";
        // Millisecond strings are first spelled out as yyyy-MM-dd HH:mm:ss so that there are
        // separators to swap.
        if (time.trim().matches("\\d{10,}")) time = reformat(time, "yyyy-MM-dd HH:mm:ss");
        int space = time.indexOf(' ');
        String day = space < 0 ? time : time.substring(0, space);
        // rest keeps the leading space and the clock part, whose colons are untouched; only the
        // text before the first space has '-', '/' and '.' swapped, and text that is not a date
        // gets those characters swapped too.
        String rest = space < 0 ? "" : time.substring(space);
        return day.replace('-', separator).replace('/', separator).replace('.', separator) + rest;
    }

    /** To the server's form: parts joined by '-'. */
    public static String getAllTimeFormatConversionTo(String time) {
        return separators(time, '-');
    }

    /**
     * Gives the same result as getAllTimeFormatConversionTo.
     */
    public static String dateConvertion(String time) {
        return separators(time, '-');
    }

    /** yyyy-MM-dd HH:mm */
    public static String getAllTimeFormatConversionToTwo(String time) {
        return reformat(time, "yyyy-MM-dd HH:mm");
    }

    /** yyyy-MM-dd */
    public static String getAllTimeFormatConversionToThree(String time) {
        return reformat(time, "yyyy-MM-dd");
    }

    /** Parts joined by '/'. */
    public static String getAllTimeFormatConversionSlash(String time) {
        return separators(time, '/');
    }

    /** Parts joined by '.'. */
    public static String getAllTimeFormatConversionDot(String time) {
        return separators(time, '.');
    }

    /** A month shown with '/' back to the server's yyyy-MM. */
    public static String getAllTimeFormatConversionSlashTwo(String time) {
        return separators(time, '-');
    }

    /** yyyy/MM/dd, without the time. */
    public static String getAllTimeFormatConversionSlashSpecificDate(String time) {
        return reformat(time, "yyyy/MM/dd");
    }

    /** The time part, HH:mm. */
    public static String visitTimeFormatInstallationAndReplacement(String time) {
        return reformat(time, "HH:mm");
    }

    /** The server's ready text if it sent one, else today's HH:mm, 昨天 HH:mm, or the date. */
    public static String getCheckTimeFriendlyForDetail(String time, String timeStr) {
        // A ready text wins even when time would not parse; the literal string "null" counts as
        // absent.
        if (!TextUtils.isEmpty(timeStr) && !"null".equals(timeStr)) return timeStr;
        Date date = parseDate(time);
        if (date == null) return "";
        // Any time from today's start on, future times included, shows only HH:mm.
        if (date.getTime() >= getDayBegin().getTime()) return format("HH:mm").format(date);
        // From yesterday's start up to today's start the time gets this prefix; anything older
        // shows the full date and time.
        if (date.getTime() >= getBeginDayOfYesterday().getTime()) return "昨天 " + format("HH:mm").format(date);
        return format("yyyy-MM-dd HH:mm").format(date);
    }

    public static String getTime(long millis, String pattern) {
        return format(pattern).format(new Date(millis));
    }

    public static long string2MillisDefaultLocal(String time) {
        Date date = parseDate(time);
        // -1 stands for an empty or unparseable text.
        return date == null ? -1 : date.getTime();
    }

    public static Date strCurrentToDate(String time) {
        return parseDate(time);
    }

    public static Date strToDateHHMMSS(String time) {
        return parseDate(time);
    }

    public static Date strCurrentToDateAndDateFormat(String time, SimpleDateFormat dateFormat) throws ParseException {
        // Uses the caller's format as it is, leniency included, and passes its ParseException on
        // instead of returning null.
        return dateFormat.parse(time);
    }

    /** yyyy-MM-dd as MM/dd. */
    public static String strCurrentToDateTwo(String time) {
        return reformat(time, "MM/dd");
    }

    public static String getDateTimeByMillisecond(Long millis) {
        // A null value gives an empty string rather than the epoch.
        return millis == null ? "" : format("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    public static String getMonthDay(String time) {
        return reformat(time, "MM月dd日");
    }

    public static String dateTimeToCurrentStr(Date date) {
        return format("yyyy-MM").format(date);
    }

    public static String getCurrentDate() {
        return format("yyyy-MM-dd HH:mm").format(new Date());
    }

    public static String getCurrentDateTwo() {
        return format("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String getCurrentTime() {
        return format("yyyy-MM-dd").format(new Date());
    }

    public static String getCurrentDateHHMM() {
        return format("HH:mm").format(new Date());
    }

    public static boolean isToday(Date date) {
        // Both ends are inclusive: today's 00:00:00.000 through 23:59:59.999.
        return date != null && date.getTime() >= getDayBegin().getTime() && date.getTime() <= getDayEnd().getTime();
    }

    /** Whether a follow-up moved to another time stays on the same day. */
    public static boolean checkFollowSameDayInspectionTime(String oldTime, String newTime) {
        Date a = parseDate(oldTime);
        Date b = parseDate(newTime);
        // When a parse fails, two failures count as the same day and one failure as different
        // days.
        if (a == null || b == null) return a == b;
        // Compares calendar days in the default time zone and ignores the time of day.
        return format("yyyy-MM-dd").format(a).equals(format("yyyy-MM-dd").format(b));
    }

    /** Full years from the birthday to today. */
    public static int getMyAge(String birthday) {
        Date date = parseDate(birthday);
        if (date == null) return 0;
        Calendar born = Calendar.getInstance();
        born.setTime(date);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        // Takes one year off while this year's birthday has not come yet, so a birthday on day 20
        // of the current month still gives one year less when today is day 10.
        if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == born.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) age--;
        // A birthday in the future would give a negative age, so it is clamped to 0.
        return Math.max(age, 0);
    }

    public static Date addDateTime(Date date, double hours) {
        // Fractional hours are allowed: 1.5 gives 5,400,000 ms, and the cast drops any fraction of
        // a millisecond toward zero.
        return new Date(date.getTime() + (long) (hours * 3600_000L));
    }

    public static Date addDateTime(Long millis, double hours) {
        // A null millis is taken as the epoch.
        return addDateTime(new Date(millis == null ? 0 : millis), hours);
    }

    public static Date subDateTime(Date date, double hours) {
        return addDateTime(date, -hours);
    }

    /** Monday-to-Sunday weeks from start to end, each as its first and last day (yyyy-MM-dd). */
    public static List<String[]> getType(Date start, Date end) {
        List<String[]> weeks = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.setTime(start);
        // With Monday as the first day, this moves to the Monday of the week that holds start, six
        // days back when start is a Sunday; start's time of day is kept.
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        SimpleDateFormat f = format("yyyy-MM-dd");
        // A week is added while its Monday is not after end, so the last week can run past end; a
        // start on a Wednesday and an end on the following Tuesday give two weeks.
        while (!c.getTime().after(end)) {
            String first = f.format(c.getTime());
            c.add(Calendar.DATE, 6);
            weeks.add(new String[]{first, f.format(c.getTime())});
            // Steps from Sunday to the next Monday.
            c.add(Calendar.DATE, 1);
        }
        return weeks;
    }

    public static Calendar getTodayTimeCalendar() {
        return Calendar.getInstance();
    }

    public static Calendar getOneMonthsAgoTimeCalendar() {
        Calendar c = Calendar.getInstance();
        // Calendar.add clamps the day, so the 31st moved back into a 30-day month lands on the
        // 30th.
        c.add(Calendar.MONTH, -1);
        return c;
    }

    public static Calendar getTwoMonthsAgoTimeCalendar() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -2);
        return c;
    }

    // Starts and ends of periods: a start is 00:00:00.000, an end 23:59:59.999.

    private static Calendar dayStart(int dayOffset) {
        Calendar c = Calendar.getInstance();
        // An offset of -1 gives yesterday and 1 tomorrow; the clock fields are zeroed after the
        // shift.
        c.add(Calendar.DATE, dayOffset);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private static Date endOf(Calendar start, int field, int amount) {
        // Cloned so the caller's start does not move; the next start minus 1 ms is the last
        // millisecond of the period, such as the month's last day at 23:59:59.999.
        Calendar c = (Calendar) start.clone();
        c.add(field, amount);
        c.add(Calendar.MILLISECOND, -1);
        return c.getTime();
    }

    private static Calendar weekStart(int weeks) {
        Calendar c = dayStart(0);
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so this gives the days since Monday:
        // Monday 2 gives 0, Saturday 7 gives 5 and Sunday 1 gives 6.
        int shift = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        // Goes back to this week's Monday, then whole weeks forward or back.
        c.add(Calendar.DATE, -shift + 7 * weeks);
        return c;
    }

    private static Calendar monthStart(int months) {
        Calendar c = dayStart(0);
        // Day 1 is set before the months are added, so month-length clamping cannot shift the
        // result.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, months);
        return c;
    }

    private static Calendar quarterStart(int quarters) {
        Calendar c = monthStart(0);
        // Rounds the month index, 0 to 11, down to a multiple of 3: August, index 7, gives 6,
        // which is July.
        c.set(Calendar.MONTH, c.get(Calendar.MONTH) / 3 * 3);
        c.add(Calendar.MONTH, 3 * quarters);
        return c;
    }

    private static Calendar yearStart(int years) {
        Calendar c = monthStart(0);
        // Starts from the first of this month, so setting January gives the first day of the year.
        c.set(Calendar.MONTH, Calendar.JANUARY);
        c.add(Calendar.YEAR, years);
        return c;
    }

    public static Date getDayBegin() { return dayStart(0).getTime(); }
    public static Date getDayEnd() { return endOf(dayStart(0), Calendar.DATE, 1); }
    public static Date getBeginDayOfYesterday() { return dayStart(-1).getTime(); }
    public static Date getEndDayOfYesterDay() { return endOf(dayStart(-1), Calendar.DATE, 1); }
    public static Date getBeginDayOfTomorrow() { return dayStart(1).getTime(); }
    public static Date getEndDayOfTomorrow() { return endOf(dayStart(1), Calendar.DATE, 1); }
    public static Date getBeginDayOfWeek() { return weekStart(0).getTime(); }
    /**
     * The next Monday minus 1 ms, which is Sunday at 23:59:59.999.
     */
    public static Date getEndDayOfWeek() { return endOf(weekStart(0), Calendar.DATE, 7); }
    public static Date getBeginDayOfLastWeek() { return weekStart(-1).getTime(); }
    public static Date getEndDayOfLastWeek() { return endOf(weekStart(-1), Calendar.DATE, 7); }
    public static Date getBeginDayOfNextWeek() { return weekStart(1).getTime(); }
    public static Date getEndDayOfNextWeek() { return endOf(weekStart(1), Calendar.DATE, 7); }
    public static Date getBeginDayOfMonth() { return monthStart(0).getTime(); }
    public static Date getEndDayOfMonth() { return endOf(monthStart(0), Calendar.MONTH, 1); }
    public static Date getBeginDayOfLastMonth() { return monthStart(-1).getTime(); }
    public static Date getEndDayOfLastMonth() { return endOf(monthStart(-1), Calendar.MONTH, 1); }
    public static Date getBeginDayOfNextMonth() { return monthStart(1).getTime(); }
    public static Date getEndDayOfNextMonth() { return endOf(monthStart(1), Calendar.MONTH, 1); }
    public static Date getBeginDayOfQuarter() { return quarterStart(0).getTime(); }
    /**
     * Three months from the quarter's first day, minus 1 ms.
     */
    public static Date getEndDayOfQuarter() { return endOf(quarterStart(0), Calendar.MONTH, 3); }
    public static Date getBeginDayOfLastQuarter() { return quarterStart(-1).getTime(); }
    public static Date getEndDayOfLastQuarter() { return endOf(quarterStart(-1), Calendar.MONTH, 3); }
    public static Date getBeginDayOfNextQuarter() { return quarterStart(1).getTime(); }
    public static Date getEndDayOfNextQuarter() { return endOf(quarterStart(1), Calendar.MONTH, 3); }
    public static Date getBeginDayOfYear() { return yearStart(0).getTime(); }
    public static Date getEndDayOfYear() { return endOf(yearStart(0), Calendar.YEAR, 1); }
    public static Date getBeginDayOfLastYear() { return yearStart(-1).getTime(); }
    public static Date getEndDayOfLastYear() { return endOf(yearStart(-1), Calendar.YEAR, 1); }
    public static Date getBeginDayOfNextYear() { return yearStart(1).getTime(); }
    public static Date getEndDayOfNextYear() { return endOf(yearStart(1), Calendar.YEAR, 1); }

    /** Last month, yyyy-MM. */
    public static String getBeginDayOfLastMonthString() {
        return format("yyyy-MM").format(getBeginDayOfLastMonth());
    }

    /** The first day of the month two months back: the last three months up to this one. */
    public static String getBeginDayOfFirstThreeMonthsMonthString1() {
        return format("yyyy-MM-dd HH:mm:ss").format(monthStart(-2).getTime());
    }

    public static String getEndDayOfMonthString() {
        // The last millisecond of this month, printed to the second as 23:59:59.
        return format("yyyy-MM-dd HH:mm:ss").format(getEndDayOfMonth());
    }

    public static String getBeginDayOfFirstThreeMonthsMonthString4() {
        // The same day as getBeginDayOfFirstThreeMonthsMonthString1, without the time.
        return format("yyyy-MM-dd").format(monthStart(-2).getTime());
    }

    public static String getEndDayOfMonthString4() {
        return format("yyyy-MM-dd").format(getEndDayOfMonth());
    }
}
