/*
 * Converts between epoch milliseconds, date strings and Date objects, and builds short relative
 * labels such as today, yesterday or minutes ago. Most formatting helpers pass a shared
 * SimpleDateFormat constant to getTime(long, format). Their String overloads first parse the text
 * with getToLong using yyyy-MM-dd HH:mm:ss, so text that cannot be parsed becomes 0 and is shown
 * as the epoch instant. Same-day checks work either by turning both sides into a yyyy-MM-dd string
 * and back into midnight millis through getMillis, or by comparing Calendar fields in the default
 * time zone.
 */
package com.telneria.common.utils;

import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间类型转换类
 *
 */
public class TimeUtils {

    /**
     * 使用linux的Date时间格式
     */
    public static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * The single letters M and d accept one- or two-digit months and days when parsing, and print
     * them without a leading zero when formatting.
     */
    public static final SimpleDateFormat DEFAULT_DATE_FORMAT1 = new SimpleDateFormat("yyyy-M-d HH:mm:ss");
    public static final SimpleDateFormat DEFAULT_SIMPLE_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static final SimpleDateFormat DEFAULT_DATE_MDHM = new SimpleDateFormat("MM-dd HH:mm");
    public static final SimpleDateFormat DATE_FORMAT_DATE = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat DATE_FORMAT_DATE_A = new SimpleDateFormat("yyyy/MM/dd");
    public static final SimpleDateFormat DEFAULT_TIME_FORMAT = new SimpleDateFormat("HH:mm:ss");
    public static final SimpleDateFormat DEFAULT_TIME_HOUSE = new SimpleDateFormat("HH:mm");
    public static final SimpleDateFormat DEFAULT_TIME_A = new SimpleDateFormat("MM.dd HH:mm");
    public static final SimpleDateFormat DEFAULT_TIME_B = new SimpleDateFormat("yyyy/MM/dd/HH:mm");
    public static final SimpleDateFormat DEFAULT_TIME_C = new SimpleDateFormat("yyyy/MM/dd/HH:mm:ss");
    public static final SimpleDateFormat DEFAULT_TIME_C1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    public static final SimpleDateFormat DEFAULT_TIME_D = new SimpleDateFormat("yyyy/MM/dd");
    public static final SimpleDateFormat DEFAULT_TIME_CH = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
    /**
     * E prints the day-of-week name in the default locale.
     */
    public static final SimpleDateFormat DEFAULT_TIME_CH_SHORT = new SimpleDateFormat("M月dd日 E");
    public static final SimpleDateFormat DEFAULT_DATE_MD = new SimpleDateFormat("MM月dd日");
    public static final SimpleDateFormat DEFAULT_DATE_DT = new SimpleDateFormat("dd号HH时");
    public static final SimpleDateFormat DEFAULT_DATE_M_D = new SimpleDateFormat("MM/dd");
    public static final SimpleDateFormat DEFAULT_DATE_YMD = new SimpleDateFormat("yyyy年MM月dd日");
    private static GregorianCalendar calendar = new GregorianCalendar();

    /**
     * Throwing here means no instance can be created, even from inside the class; every member is
     * static.
     */
    private TimeUtils() {
        throw new AssertionError();
    }

    /**
     * 使用linux的Date时间格式
     */
    public static long getDateTime(String formatStr, String datestr) {
        // Builds a new formatter from the caller's pattern on each call, using the default locale
        // and time zone; a null or invalid pattern throws here, outside the try.
        SimpleDateFormat format = new SimpleDateFormat(formatStr);
        try {
            Date da = format.parse(datestr);
            return da.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when parsing fails, for unparseable or null text; callers cannot tell this 0
        // apart from a real epoch timestamp.
        return 0;
    }

    /**
     * Parses with the caller's shared format instance and returns null instead of throwing when
     * parsing fails.
     */
    public static Date getDate(SimpleDateFormat format, String datestr) {
        try {
            return format.parse(datestr);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Date getDateFormatDate(String datestr) {
        return getDate(DATE_FORMAT_DATE, datestr);
    }


    /**
     * 通过时间字符串返回long
     */
    public static long getToLong(String datestr) {

        // Needs the full date and time; a date-only string fails to parse and gives 0.
        return getDateTime("yyyy-MM-dd HH:mm:ss", datestr);
    }

    public static long getMD(String datestr) {
        // The pattern has no year, so the parsed instant falls in 1970, which is the calendar's
        // default year.
        return getDateTime("MM-dd", datestr);
    }

    /**
     * 通过long和SimpleDateFormat 返回想用的时间字符串
     */
    public static String getTime(long time, SimpleDateFormat format) {
        // The Date is rendered in the time zone of the given format, which for the constants is
        // the default zone.
        Date date = new Date(time);
        return format.format(date);
    }

    public static String getSimpleDate(long time) {
        return getTime(time, DEFAULT_TIME_D);
    }

    public static String getTime(long time) {
        return getTime(time, DEFAULT_DATE_FORMAT);
    }

    public static String getDateMDHM(long time) {
        return getTime(time, DEFAULT_TIME_A);
    }

    /**
     * Parses the full timestamp and reformats it as MM.dd HH:mm; unparseable text prints the epoch
     * in local time.
     */
    public static String getDateMDHM(String time) {
        return getTime(getToLong(time), DEFAULT_TIME_A);
    }

    public static String getTimeB(long time) {
        return getTime(time, DEFAULT_TIME_B);
    }

    public static String getTimeC(long time) {
        return getTime(time, DEFAULT_TIME_C);
    }

    public static String getTimeC1(long time) {
        return getTime(time, DEFAULT_TIME_C1);
    }

    public static String getTimeH(long time) {
        return getTime(time, DEFAULT_TIME_HOUSE);
    }

    public static String getTimeH(String time) {
        return getTime(getToLong(time), DEFAULT_TIME_HOUSE);
    }

    public static String getTimeMD(long time) {
        return getTime(time, DEFAULT_DATE_MD);
    }

    public static String getTimeDT(long time) {
        return getTime(time, DEFAULT_DATE_DT);
    }

    public static String getTimeM_D(long time) {
        return getTime(time, DEFAULT_DATE_M_D);
    }

    public static String getTimeMD(String time) {
        return getTime(getToLong(time), DEFAULT_DATE_MD);
    }

    public static String getTimeDT(String time) {
        return getTime(getToLong(time), DEFAULT_DATE_DT);
    }

    public static String getTimeM_D(String time) {
        return getTime(getToLong(time), DEFAULT_DATE_M_D);
    }

    public static String getTimeYMD(long time) {
        return getTime(time, DEFAULT_DATE_YMD);
    }

    public static String getTimeYMD(String time) {
        return getTime(getToLong(time), DEFAULT_DATE_YMD);
    }

    public static String getSimpleTime(long time) {
        return getTime(time, DEFAULT_SIMPLE_DATE_FORMAT);
    }

    public static String getSimpleTime(String time) {
        return getTime(getToLong(time), DEFAULT_SIMPLE_DATE_FORMAT);
    }

    public static String getSimpleTimeCH(long time) {
        return getTime(time, DEFAULT_TIME_CH);
    }

    public static String getDate(long time) {
        return getTime(time, DATE_FORMAT_DATE);
    }

    public static String getDate(String time) {
        return getTime(getToLong(time), DATE_FORMAT_DATE);
    }

    public static String getDateA(long time) {
        return getTime(time, DATE_FORMAT_DATE_A);
    }

    /**
     * long time to string, 毫秒转时分秒
     */
    public static String getMillis2Time(long timeInMills) {
        // GMT keeps the local offset out, so a duration formats as hours, minutes and seconds:
        // 3,661,000 ms gives 01:01:01. HH is hour of day, so 25 hours (90,000,000 ms) wraps to
        // 01:00:00.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return formatter.format(timeInMills);
    }

    /**
     * 该种获取毫秒的方式只支持字符串日期格式 YYYY-MM-DD
     */
    public static long getMillis(String time) {

        // The input must be exactly year-month-day: fewer than three parts throws
        // ArrayIndexOutOfBoundsException, and a trailing time on the day part makes parseInt
        // throw.
        String[] timeStrs = time.split("-");

        String year = timeStrs[0];
        String month = timeStrs[1];
        String day = timeStrs[2];

        return getMillis(year, month, day);
    }

    /**
     * 该种获取毫秒的方式是通过GregorianCalendar来实现的
     */
    public static long getMillis(int year, int month, int day) {

        // GregorianCalendar takes a zero-based month and gives local midnight of that day.
        GregorianCalendar calendar = new GregorianCalendar(year, month, day);

        return calendar.getTimeInMillis();
    }

    public static long getMillis(String year, String month, String day) {

        // Subtracts 1 because the text month is one-based: "03" becomes 2, which the calendar
        // reads as the third month.
        return getMillis(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
    }

    /**
     * 该种获取毫秒的方式直接返回系统的毫秒时钟
     */
    public static long getCurrentTimeInLong() {

        return System.currentTimeMillis();

    }

    /**
     * 该种方式的时间字符串格式为系统默认的时间字符串格式
     */
    public static String getCurrentTimeInString() {
        return getTime(getCurrentTimeInLong());
    }

    public static String getCurrentTimeInString(SimpleDateFormat format) {
        return getTime(getCurrentTimeInLong(), format);
    }

    public static String plusDay(int num) {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = formatter.format(currentTime);
        Calendar calendar = Calendar.getInstance();
        // Calendar.add carries over month and year ends, and a negative num moves backward.
        calendar.add(Calendar.DATE, num);
        currentTime = calendar.getTime();
        dateString = formatter.format(currentTime);
        return dateString;
    }

    public static String plusMonthAndDay(int num) {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日");
        String dateString = formatter.format(currentTime);
        Calendar calendar = Calendar.getInstance();
        // Same day shift as plusDay, but the result has no year.
        calendar.add(Calendar.DATE, num);
        currentTime = calendar.getTime();
        dateString = formatter.format(currentTime);
        return dateString;
    }

    public static String getCustomStr(String st) {
        // st must be yyyy-MM-dd, because getMillis splits on hyphens; both sides become local
        // midnight millis before they are compared.
        if (getMillis(st) == getMillis(getTodayData())) {
            return "今天";
        } else if (getMillis(st) == getMillis(getYesData())) {
            return "昨天";
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
        // Days other than today and yesterday are printed as MM-dd of that day's midnight.
        return simpleDateFormat.format(getMillis(st));
    }

    public static String getCustomStr(long time) {
        // Turning the instant into its yyyy-MM-dd string and back gives its local midnight, so any
        // time on the same day matches.
        if (getMillis(getDate(time)) == getMillis(getTodayData())) {
            return "今天";
        } else if (getMillis(getDate(time)) == getMillis(getYesData())) {
            return "昨天";
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
        return simpleDateFormat.format(time);
    }

    public static String getCustomStr(long time, SimpleDateFormat format) {
        if (getMillis(getDate(time)) == getMillis(getTodayData())) {
            return "今天";
        } else if (getMillis(getDate(time)) == getMillis(getYesData())) {
            return "昨天";
        }

        // Other days use the caller's format on the original instant, not on its midnight.
        return format.format(time);
    }

    public static String getTodayData() {
        return getDate(getNow());
    }

    public static String getYesData() {
        // Takes the date of the instant exactly 24 hours before now.
        return getDate(getNow() - ONE_DAY_MILLIONS);
    }

    /**
     * The three values are 60,000, 3,600,000 and 86,400,000 ms.
     */
    public static final long ONE_MINUTE_MILLIONS = 1 * 60 * 1000;
    public static final long ONE_HOUR_MILLIONS = 60 * ONE_MINUTE_MILLIONS;
    public static final long ONE_DAY_MILLIONS = 24 * ONE_HOUR_MILLIONS;

    public static long getNow() {
        return new GregorianCalendar().getTimeInMillis();
    }

    public static boolean isToday(long dateTime) {
        Calendar cal = Calendar.getInstance();
        Date date = new Date(dateTime);
        cal.setTime(date);
        int year = cal.get(Calendar.YEAR);
        // Both sides add 1 to the month, so the comparison is unaffected by it.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);

        Calendar curCal = Calendar.getInstance();
        int curYear = curCal.get(Calendar.YEAR);
        int curMonth = curCal.get(Calendar.MONTH) + 1;
        int curDay = curCal.get(Calendar.DAY_OF_MONTH);

        return year == curYear && month == curMonth && day == curDay;
    }

    public static boolean isSameYear(long dateTime) {
        Calendar cal = Calendar.getInstance();
        Date date = new Date(dateTime);
        cal.setTime(date);

        int year1 = cal.get(Calendar.YEAR);
        Calendar todayCal = Calendar.getInstance();
        int year2 = todayCal.get(Calendar.YEAR);
        // Compares the calendar year of the instant with the current year, both in the default
        // zone.
        return year1 == year2;
    }


    /**
     * 日期格式化
     */
    public static String formatDate(Date date) {
        // Locale.CHINA fixes the locale, while the time zone stays the default.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return format.format(date);
    }

    /**
     * 传入的是date转换成格式化的日期
     */
    public static String handleDate(long dateParam) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(dateParam);
        String dateNowStr = sdf.format(date);
        //当天零点时间
        Date dateNow = sdf.parse(dateNowStr);

        String nowStr = sdf.format(new Date());
        Date nowDate = sdf.parse(nowStr);
        long dateDiff = nowDate.getTime() - dateNow.getTime();
        // Whole days from the given day to today: 0 for today, 1 for yesterday, -1 for tomorrow.
        long dateTemp = dateDiff / (24 * 60 * 60 * 1000);

        String resultDate;
        // Only tomorrow gets a prefix. Any later future day also has dateTemp below 1 and shows
        // just HH:mm, like today; past days show MM/dd.
        if (dateTemp == -1) {
            SimpleDateFormat tomorrow = new SimpleDateFormat("HH:mm");
            resultDate = "明天 " + tomorrow.format(date);
        } else if (dateTemp < 1) {
            SimpleDateFormat today = new SimpleDateFormat("HH:mm");
            resultDate = today.format(date);
        } else {
            SimpleDateFormat current = new SimpleDateFormat("MM/dd");
            resultDate = current.format(date);
        }
        return resultDate;
    }

    /**
     * 上一个月获取时间
     */
    public static String lastMonthTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        // Calendar clamps the day to the length of the target month, so the 31st becomes the 30th
        // of a 30-day month.
        calendar.add(Calendar.MONTH, -1);
        Date date = calendar.getTime();
        return format.format(date);
    }

    /**
     * 一周前时间
     */
    public static String lastWeekTime() {
        SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        //上一周
        Calendar cal1 = Calendar.getInstance();
        // Going back one WEEK_OF_MONTH moves the date back seven days.
        cal1.add(Calendar.WEEK_OF_MONTH, -1);
        Date date1 = cal1.getTime();
        return simpleFormat.format(date1);
    }

    /**
     * 多少天前
     */
    public static String lastDayTime(int day) {
        SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(new Date());
        // A negative day moves forward instead.
        cal1.add(Calendar.DAY_OF_YEAR, -day);
        Date date1 = cal1.getTime();
        return simpleFormat.format(date1);
    }

    /**
     * 上一个月获取时间
     */
    public static String getDateByNow(int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Goes back month months, with the same end-of-month clamping as lastMonthTime.
        calendar.add(Calendar.MONTH, -month);
        Date start = calendar.getTime();
        SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return simpleFormat.format(start);
    }

    /**
     * 获取相对时间
     */
    public static String getShortTime(long dateParam) {
        Date publishDate = new Date(dateParam);

        Date date = new Date();

        long timeNow = date.getTime();
        long dayLater = publishDate.getTime();

        // Positive for past instants; a future instant is negative and falls into the first
        // branch.
        long expireTime = timeNow - dayLater;

        // Difference in day of year only, negative for earlier days; the later branches add an
        // isSameYear check.
        int dateDiff = calculateDayStatus(publishDate, new Date());

        String datePublish;

        // Thresholds in order: up to 10 minutes, under an hour (25 minutes gives "25分钟前"), under a
        // day on the same day, yesterday in the same year, an earlier day this year, and anything
        // else as year-month.
        if (expireTime <= 10 * 60 * 1000L) {
            datePublish = "刚刚";
        } else if (expireTime < 60 * 60 * 1000L) {
            datePublish = (expireTime / 60 / 1000L) + "分钟前";
        } else if (expireTime < 24 * 60 * 60 * 1000L && dateDiff == 0) {
            datePublish = (expireTime / 60 / 60 / 1000L) + "小时前";
        } else if (isSameYear(publishDate, date) && dateDiff == -1) {
            datePublish = "昨天";
        } else if (isSameYear(publishDate, date) && dateDiff < -1) {
            // Android's DateFormat.format is used here rather than SimpleDateFormat.
            datePublish = DateFormat.format("MM-dd", publishDate).toString();
        } else {
            datePublish = DateFormat.format("yyyy-MM", publishDate).toString();
        }

        return datePublish;
    }

    public static String getShortDate(long lastTime) {
        Date date = new Date(lastTime);

        Date date1 = new Date();

        long timeNow = date1.getTime();
        long dayLater = date.getTime();

        // Absolute value, so past and future instants give the same label.
        long expireTime = Math.abs(timeNow - dayLater);

        // 以天为单位（86400000 毫秒）计算的时间差
        long dateDiff = Math.abs(com.blankj.utilcode.util.TimeUtils.getTimeSpanByNow(lastTime, 86400000));

        String datePublish = "";

        String getHour;
        if (expireTime < 60 * 60 * 1000L) {
            datePublish = (expireTime / 60 / 1000L) + "分钟";
        } else if (expireTime < 24 * 60 * 60 * 1000L && dateDiff == 0) {
            datePublish = (expireTime / 60 / 60 / 1000L) + "小时";
        } else {
            // Keeps the hours left over after whole days: 50 hours gives hour 2 and, with dateDiff
            // 2, "2天2小时"; exactly 48 hours gives hour 0, so only "2天".
            getHour = (expireTime / 60 / 60 / 1000L) + "";
            long hour = Integer.parseInt(getHour);
            hour = hour % 24L;
            getHour = hour + "小时";
            if (hour < 1 && dateDiff > 0) {
                datePublish = dateDiff + "天";
            } else {
                datePublish = dateDiff + "天" + getHour;
            }
        }
        return datePublish;
    }

    public static String getDayString(String dateParam) {
        // Expects yyyy-MM-dd HH:mm:ss, as getToLong does.
        long dateTime = TimeUtils.getToLong(dateParam);
        Date publishDate = new Date(dateTime);

        int dateDiff = calculateDayStatus(publishDate, new Date());

        String datePublish = "";

        // Only 0, 1 or 2 days ahead by day of year get a label; past days and any other value
        // return an empty string.
        switch (dateDiff) {
            case 0:
                datePublish = "今天";
                break;
            case 1:
                datePublish = "明天";
                break;
            case 2:
                datePublish = "后天";
                break;
            default:
                break;
        }
        return datePublish;
    }

    /**
     * 获取相对时间
     */
    public static String getHourForNow(long dateParam) {
        Date publishDate = new Date(dateParam);
        Date date = new Date();
        long timeNow = date.getTime();
        long dayLater = publishDate.getTime();

        // Publish time minus now, so past instants give a negative count.
        long expireTime = dayLater - timeNow;


        // Integer division cuts toward zero: 90 minutes ahead gives "1", and 90 minutes ago gives
        // "-1".
        String getHour = (expireTime / 60 / 60 / 1000L) + "";

        return getHour;
    }

    /**
     * Compares only DAY_OF_YEAR in the default zone and ignores the year: day 100 against day 102
     * gives -2.
     */
    public static int calculateDayStatus(Date publishDay, Date today) {
        Calendar c = Calendar.getInstance();
        c.setTime(publishDay);
        int dayFirst = c.get(Calendar.DAY_OF_YEAR);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(today);
        int dayLog = c2.get(Calendar.DAY_OF_YEAR);
        return dayFirst - dayLog;
    }

    /**
     * Compares the Calendar.YEAR of both dates in the default time zone.
     */
    public static boolean isSameYear(Date date1, Date date2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);
        int year1 = c1.get(Calendar.YEAR);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);
        int year2 = c2.get(Calendar.YEAR);
        return year1 == year2;
    }

}
