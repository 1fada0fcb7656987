/*
 * Converts between epoch-millisecond timestamps, Date objects and date strings in the patterns
 * declared below, and adds a few duration, distance and same-day, week or month checks. Nearly
 * every formatting and parsing method uses the one shared SimpleDateFormat and calls applyPattern
 * immediately before format or parse, so no method depends on a pattern that another call left
 * behind. String-to-string conversions first parse through stringToLong, which sets the input
 * pattern through getTheDate, and only then switch the shared formatter to the output pattern.
 * Most methods catch exceptions, print the stack trace and return an empty string, while
 * stringToLong returns 0 when parsing fails.
 */
package com.telneria.gwyc.sdk.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FormatDataUtil {

    public static final String DATE_YMD = "yyyy年MM月dd日";
    public static final String DATE_MDHM = "MM月dd日 HH:mm";
    public static final String DATE_MD = "MM月dd日";
    public static final String FORMAT_DATE_MD = "MM-dd";
    public static final String FORMAT_DATE_HM = "HH:mm";
    public static final String FORMAT_DATE_MM = "MM-dd HH:mm";
    public static final String FORMAT_DATE_WITHOUT_SS = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_DATE_YYYY = "yyyy";
    public static final String FORMAT_DATE_YYYY_MM = "yyyy-MM";
    public static final String FORMAT_DATE_YYYY_MM_dd = "yyyy-MM-dd";
    public static final String FORMAT_DATE_YYYYMMdd = "yyyyMMdd";
    public static final String FORMAT_ALL_DATE_1 = "yyyyMMddHHmmss";
    public static final String FORMAT_DATE_YYYYMMdd_HHmm = "yyyy/MM/dd HH:mm";
    public static final String FORMAT_ALL_DATE = "yyyy-MM-dd HH:mm:ss";

    /**
     * Nearly every method shares this formatter, and its pattern is mutable state, so each call
     * sets the pattern it needs right before use. isThisTime builds its own instance instead.
     */
    private static final SimpleDateFormat sFormat = new SimpleDateFormat();

    public static Date getNowDate(String format) {
        return null;
    }

    /**
     * 获取某一天的开始时间:00:00:00
     * @param year 要获取时间的年
     * @param month 要获取时间的月
     * @param day 要获取时间的天
     */
    public static long getDayBeginTime(int year, int month, int day){
        Calendar cals = Calendar.getInstance();
        // Calendar months are zero-based, so month 1 becomes 0. Because Calendar is lenient by
        // default, out-of-range values roll over: month 13 of 2023 lands in January 2024. The time
        // is taken in the default time zone.
        cals.set(year, month - 1, day, 0, 0, 0);
        // getInstance starts from the current instant, so without this line the current
        // millisecond would remain in the returned value.
        cals.set(Calendar.MILLISECOND, 0);
        return cals.getTime().getTime();
    }

    /**
     * 获取某一天的结束时间:23:59:59
     * @param year 要获取时间的年
     * @param month 要获取时间的月
     * @param day 要获取时间的天
     */
    public static long getDayEndTime(int year, int month, int day){
        Calendar cals = Calendar.getInstance();
        // Uses the same one-based month shift as getDayBeginTime and sets the last whole second of
        // the day.
        cals.set(year, month - 1, day, 23, 59, 59);
        return cals.getTime().getTime();
    }

    /**
     * 日期转化 yyyy-MM-dd ==> MM月dd日
     * @param date 日期字符串
     */
    public static final String dateFormatDATE_MONTH(String date) {
        // Null or empty input returns an empty string before any parsing takes place.
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        String dateString = "";
        try {
            // stringToLong leaves the shared formatter set to the input pattern and returns 0 if
            // parsing fails. In that case the result is the month and day of timestamp 0 in the
            // default time zone, not an empty string.
            long l = stringToLong(date, "yyyy-MM-dd");
            // The output pattern has to be applied after stringToLong, because parsing overwrote
            // the shared pattern.
            sFormat.applyPattern(DATE_MD);
            dateString = sFormat.format(new Date(l));
            return dateString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }

    /**
     * 日期大小判断(默认的格式 "yyyy-MM-dd")
     * @param dateStart 开始时间
     * @param dateEnd 结束时间
     * @return true 结束时间大于开始时间、两个时间相等或任一为空
     */
    public static boolean getToComparison(String dateStart, String dateEnd) {
        // If either date is empty, the range counts as valid.
        if (TextUtils.isEmpty(dateStart) || TextUtils.isEmpty(dateEnd)) {
            // 为空时直接返回true
            return true;
        }

        sFormat.applyPattern(FORMAT_DATE_YYYY_MM_dd);
        Date d1 = null;
        Date d2 = null;
        try {
            // Both strings are parsed as yyyy-MM-dd. If either fails to parse, the method returns
            // false.
            d1 = sFormat.parse(dateStart);//开始时间
            d2 = sFormat.parse(dateEnd);//结束时间
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        // 如果d1<=d2,返回true,否则返回false
        if (d1.before(d2) || dateStart.equals(dateEnd)) {
            return true;
        }
        return false;
    }

    /**
     * 时间戳 ==> yyyy-MM-dd HH:mm:ss
     * @param lDate 时间戳
     */
    public static final String dateFormatAll(long lDate) {
        try {
            sFormat.applyPattern(FORMAT_ALL_DATE);
            return sFormat.format(new Date(lDate));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 日期转化 yyyy-MM-dd HH:mm:ss ==> MM月dd日 HH:mm
     * @param date 日期字符串
     */
    public static final String dateFormatDATE_MDHM(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        String dateString = "";
        try {
            // The input must include seconds. For example, 2024-03-05 14:30:00 becomes 03月05日
            // 14:30, and the seconds are dropped.
            long l = stringToLong(date, "yyyy-MM-dd HH:mm:ss");
            sFormat.applyPattern(DATE_MDHM);
            dateString = sFormat.format(new Date(l));
            return dateString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }

    /**
     * 日期转化 yyyy-MM-dd HH:mm ==> MM月dd日 HH:mm
     * @param date 日期字符串
     */
    public static final String dateFormatDATE_MDHMSS(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        String dateString = "";
        try {
            // Works like dateFormatDATE_MDHM but parses input without seconds, such as 2024-03-05
            // 14:30.
            long l = stringToLong(date, FORMAT_DATE_WITHOUT_SS);
            sFormat.applyPattern(DATE_MDHM);
            dateString = sFormat.format(new Date(l));
            return dateString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }


    /**
     *  日期转化 yyyy-MM-dd HH:mm:ss ==> HH:mm
     * @param date 日期字符串
     */
    public static final String dateFormatFORMAT_DATE_HM(String date) {
        try {
        	// There is no empty check here. An unparseable string makes stringToLong return 0, so
        	// the result is the HH:mm of timestamp 0 in the default time zone.
        	long l = stringToLong(date, FORMAT_ALL_DATE);
            sFormat.applyPattern(FORMAT_DATE_HM);
            return sFormat.format(new Date(l));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     *  日期转化 yyyy-MM-dd HH:mm:ss ==> yyyy-MM-dd HH:mm
     * @param date 日期字符串
     */
    public static final String dateFormatFORMAT_WITHOUT_SS(String date) {
        try {
        	long l = stringToLong(date, FORMAT_ALL_DATE);
            sFormat.applyPattern(FORMAT_DATE_WITHOUT_SS);
            return sFormat.format(new Date(l));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     *  日期转化 ==> HH:mm
     * @param date 日期字符串
     * @param dateFormat 日期字符串的格式
     */
    public static final String dateFormatFORMAT_DATE_HM(String date, String dateFormat) {
        try {
            // The caller supplies the input pattern, which must match the string, for example
            // yyyyMMddHHmmss for 20240305143000.
            long l = stringToLong(date, dateFormat);
            sFormat.applyPattern(FORMAT_DATE_HM);
            return sFormat.format(new Date(l));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     *  日期转化 ==> MM-dd
     * @param date 日期字符串
     * @param dateFormat 日期字符串的格式
     */
    public static final String dateFormatFORMAT_DATE_MD(String date, String dateFormat) {
        try {
            long l = stringToLong(date, dateFormat);
            sFormat.applyPattern(FORMAT_DATE_MD);
            return sFormat.format(new Date(l));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 日期转化 ==> HH:mm
     * @param date Date
     */
    public static final String dateFormatFORMAT_DATE_HM(Date date) {
        try {
            sFormat.applyPattern(FORMAT_DATE_HM);
            return sFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 日期转化 ==> yyyy-MM-dd HH:mm:ss
     * @param date Date
     */
    public static final String dateFormatDate_HMS(Date date) {
        try {
            sFormat.applyPattern(FORMAT_ALL_DATE);
            return sFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }



    /**
     * 根据时间戳获取某时某分
     * @param lDate 时间戳
     */
    public static final String dateFormatFORMAT_DATE_HM(long lDate) {
        try {
            sFormat.applyPattern(FORMAT_DATE_HM);
            return sFormat.format(new Date(lDate));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 根据时间戳获取某年 某月 某日
     * @param lDate 时间戳
     */
    public static final String dateFormatYYYY_MM_dd(long lDate) {
        try {
            sFormat.applyPattern(FORMAT_DATE_YYYY_MM_dd);
            return sFormat.format(new Date(lDate));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 日期转化 yyyy-MM-dd HH:mm:ss ==> yyyy-MM-dd
     * @param date 日期字符串
     */
    public static final String dateFormatFORMAT_DATE_YYYY_MM_DD(String date) {
        try {
        	long l = stringToLong(date, FORMAT_ALL_DATE);
            sFormat.applyPattern(FORMAT_DATE_YYYY_MM_dd);
            return sFormat.format(new Date(l));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 日期转化 yyyy-MM-dd HH:mm ==> yyyy-MM-dd
     * @param date 日期字符串
     */
    public static final String dateFormatNOSS_FORMAT_DATE_YYYY_MM_DD(String date) {
        try {
        	long l = stringToLong(date, FORMAT_DATE_WITHOUT_SS);
            sFormat.applyPattern(FORMAT_DATE_YYYY_MM_dd);
            return sFormat.format(new Date(l));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 根据时间戳获取当月份日期
     * @param lDate 时间戳
     */
    public static final String dateFormatYYYY_MM(long lDate) {
        try {
            sFormat.applyPattern(FORMAT_DATE_YYYY_MM);
            return sFormat.format(new Date(lDate));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 根据时间戳获取当年
     * @param lDate 时间戳
     */
    public static final String dateFormatYYYY(long lDate) {
        try {
            sFormat.applyPattern(FORMAT_DATE_YYYY);
            return sFormat.format(new Date(lDate));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 日期字符串转换 ==>   yyyy-MM-dd
     * @param date 日期字符串
     * @param dateFormat 日期字符串的格式
     */
    public static final String dateFormatYYYY_MM_dd(String date, String dateFormat) {
        try {
            // Parsing here goes through getTheDate directly, so a mismatch throws and is caught.
            // Unlike the stringToLong-based conversions, this method therefore returns an empty
            // string instead of the epoch date.
            Date theDate = getTheDate(date, dateFormat);
            return dateFormatYYYY_MM_dd(theDate.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 时间戳 格式化 yyyyMMddHHmmss
     * @param lDate 时间戳
     */
    public static String dateFormatYMD_1(long lDate) {
        try {
            sFormat.applyPattern(FORMAT_ALL_DATE_1);
            return sFormat.format(new Date(lDate));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 日期格式化
     * @param date 时间戳
     * @param format 日期格式
     */
    public static String longToString(long date, String format) {
        try {
            // Any pattern string is accepted. An invalid pattern makes applyPattern throw
            // IllegalArgumentException, which is caught and produces an empty string.
            sFormat.applyPattern(format);
            return sFormat.format(new Date(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 日期格式化 ==> yyyyMMdd
     * @param lDate 时间戳
     */
    public static final String dateFormatYYYYMMdd(long lDate) {
        try {
            sFormat.applyPattern(FORMAT_DATE_YYYYMMdd);
            return sFormat.format(new Date(lDate));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 日期格式化 ==> yyyy/MM/dd HH:mm
     * @param lDate 时间戳
     */
    public static final String dateFormatFORMAT_DATE_YYYYMMdd_HHmm(long lDate) {
        try {
            sFormat.applyPattern(FORMAT_DATE_YYYYMMdd_HHmm);
            return sFormat.format(new Date(lDate));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 日期字符串 转换 ==> 时间戳,解析失败返回0
     * @param date 日期字符串
     * @param format 日期格式
     */
    public static long stringToLong(String date, String format) {
        try {
            // This is the common parse step for the string conversions. Afterwards the shared
            // formatter is still set to format, so callers must apply their output pattern after
            // this call.
            Date theDate = getTheDate(date, format);
            return theDate.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * 时间戳 ==> yyyy年MM月dd日
     * @param lDate 时间戳
     */
    public static final String dateFormatYMD(long lDate) {

        // Unlike most of its siblings, this method has no try block, so any exception reaches the
        // caller.
        sFormat.applyPattern(DATE_YMD);
        return sFormat.format(new Date(lDate));

    }

    /**
     * 时间戳 ==> MM月dd日
     * @param lDate 时间戳
     */
    public static final String dateFormatMD(long lDate) {
        try {
            sFormat.applyPattern(DATE_MD);
            return sFormat.format(new Date(lDate));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 转成特定的格式MM-dd HH:mm
     * @param date Date
     */
    public static final String dateFormatMM(Date date) {
        sFormat.applyPattern(FORMAT_DATE_MM);
        return sFormat.format(date);
    }

    /**
     * 转成特定的格式MM-dd HH:mm
     * @param date 时间戳
     */
    public static final String dateFormatMM(long date) {
        sFormat.applyPattern(FORMAT_DATE_MM);
        // DateFormat.format(Object) accepts a Number as milliseconds, so the autoboxed long is
        // formatted the same way as a Date.
        return sFormat.format(date);
    }

    /**
     * 转成特定的格式yyyy-MM-dd HH:mm
     * @param date Date
     */
    public static final String dateFormatWithoutSS(Date date) {
        sFormat.applyPattern(FORMAT_DATE_WITHOUT_SS);
        return sFormat.format(date);
    }

    /**
     * 转成特定的格式 yyyy-MM-dd
     * @param date Date
     */
    public static final String dateFormatYYYY_MM_dd(Date date) {
        sFormat.applyPattern(FORMAT_DATE_YYYY_MM_dd);
        return sFormat.format(date);
    }

    /**
     * 转成特定的格式 yyyy-MM
     * @param date Date
     */
    public static final String dateFormatYYYY_MM(Date date) {
        sFormat.applyPattern(FORMAT_DATE_YYYY_MM);
        return sFormat.format(date);
    }

    /**
     * 时间戳 转换为 特定的格式yyyy-MM-dd HH:mm
     * @param date 时间戳
     */
    public static final String dateFormatWithoutSS(long date) {
        try {
            sFormat.applyPattern(FORMAT_DATE_WITHOUT_SS);
            // The long is autoboxed and treated as milliseconds, as in dateFormatMM(long).
            return sFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 日期字符串转换为Date
     * @param date 日期字符串
     * @param format 日期格式
     * @throws ParseException
     */
    public static Date getTheDate(String date, String format) throws ParseException {
        // Throws ParseException when the start of the string does not match. Parsing is lenient
        // and ignores trailing text: with yyyy-MM-dd, 2024-02-30 becomes March 1 and 2024-03-05
        // 14:30:00 parses as that date at midnight. The shared formatter keeps this pattern after
        // the call.
        sFormat.applyPattern(format);
        return sFormat.parse(date);
    }

    /**
     * 时间戳转换date
     * @param timeMillis 时间戳
     */
    public static Date getDate(long timeMillis) {
        return new Date(timeMillis);
    }


    /**
     * 秒转时分
     * @param minSec 秒数
     */
    public static String formatHm(int minSec) {
        // Non-positive input returns an empty string. Anything up to and including 60 shows as
        // 1分钟. Above 60, minutes are truncated: 150 gives 2分钟, and 3600 gives 60分钟 because minutes
        // must exceed 60 before hours appear. 3700 gives 61 minutes, shown as 1时1分.
        if (minSec <= 0)
            return "";
        String retMinSec = "";
        if (minSec > 60) {
            int minutes = minSec / 60;
            if (minutes > 60) {
                retMinSec = minutes / 60 + "时" + minutes % 60 + "分";
            } else {
                retMinSec = minutes + "分钟";
            }
        } else {
            retMinSec = "1分钟";
        }


        return retMinSec;
    }

    /**
     * 分钟转天、时、分
     * @param s 分钟数
     * @return 几天/时/分钟(时间间隔)
     */
    public static String formatDHm( long s,String day,String hour,String minue) {
        // The quotient s/60 is labeled with hour and the remainder s%60 with minue. Once that
        // quotient reaches 24, it is divided by 24 (written 23 + 1) into days. Examples: 45 gives
        // 45 then minue, 90 gives 1 hour 30 minue, and 1500 gives a quotient of 25, shown as 1 day
        // 1 hour 0 minue. The caller supplies the unit words, which are joined with no spacing.
        if (s <= 0)
            return "";
        if (s >= 60) {
            long minutes = s / 60;
            long mSecond = s%60;
            if (minutes >= 24) {
                return (minutes / (23 + 1)) + day
                        + (minutes % (23 + 1)) + hour
                        + mSecond + minue;
            } else {
                return minutes + hour
                        + mSecond + minue;
            }
        } else {
            return s + minue;
        }

    }

    /**
     * 米转千米
     * @param meter 米数
     */
    public static String formatKm(int meter) {
        if (meter <= 0) {
            return "";
        }
        // Integer division truncates, so 1500 and 1999 both give 1 公里, while exactly 1000 stays
        // 1000 米.
        if (meter > 1000) {
            return meter / 1000 + " 公里";
        } else {
            return meter + " 米";
        }
    }

    /**
     * 判断是否是这周
     * @param time 时间戳
     */
    public static boolean isThisWeek(long time) {
        // WEEK_OF_YEAR is compared, and the two times must also be less than eight days apart,
        // since the same week number only recurs about a year later. Week boundaries follow the
        // default locale's first day of the week.
        Calendar calendar = Calendar.getInstance();
        // now and currentWeek are read before the same Calendar is moved to the given time.
        long now = calendar.getTimeInMillis();
        int currentWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        calendar.setTime(new Date(time));
        int paramWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        if (paramWeek == currentWeek && Math.abs(time - now) < 8L * 24 * 60 * 60 * 1000) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否是今天
     * @param time 时间戳
     */
    public static boolean isToday(long time) {
        return isThisTime(time, FORMAT_DATE_YYYY_MM_dd);
    }

    /**
     * 判断是否是这月
     * @param time 时间戳
     */
    public static boolean isThisMonth(long time) {
        return isThisTime(time, FORMAT_DATE_YYYY_MM);
    }

    /**
     * 这个时间是否在当前这个时间
     * @param time 时间戳
     * @param pattern 日期格式
     */
    private static boolean isThisTime(long time, String pattern) {
        Date date = new Date(time);
        // Each call creates its own formatter. The formatted strings match, in the default time
        // zone, when both times fall on the same calendar day for yyyy-MM-dd (isToday) or in the
        // same year and month for yyyy-MM (isThisMonth), however many hours apart they are.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        String param = format.format(date);//参数时间
        String now = format.format(new Date());//当前时间
        if (param.equals(now)) {
            return true;
        }
        return false;
    }


    /**
     * format 公里
     * @param distance 长度
     */
    public static double formatUnitKm(double distance) {
        if (distance <= 0) {
            return distance;
        }
        // Only values above 1000 are divided. So 1500 returns 1.5, while 800 and exactly 1000 are
        // returned unchanged, as are zero and negative values.
        if (distance > 1000) {
            distance = distance / 1000;
        }
        return distance;
    }
}
