/*
 * Static helpers for the SDK's display and input text. They format numbers with DecimalFormat or
 * String.format, check phone numbers, passwords, amounts, names, email and free text against
 * regexes, and mask card, phone and name values. They also convert between timestamps, strings and
 * dates, and build coloured SpannableStrings. Several validators delegate to isLegalText(text,
 * regex), and emptyIfNull delegates to defaultValueIfNull. Methods without a TextUtils.isEmpty
 * guard, such as the regex validators, throw a NullPointerException on null input.
 */
package com.telneria.gwyc.sdk.utils;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.telneria.gwyc.sdk.opensdk.GWYCManager;

import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Desc:字符相关utils
 */

public class StringUtils {

    /**
     * 金额格式化
     *
     * @param s
     * @return
     */
    public static String fmtMicrometer(String s) {
        int cents = 0;
        double big = 0;
        DecimalFormat df = null;
        // cents counts the characters after the first '.', and because the check is indexOf > 0, a
        // string that starts with '.' is formatted as a whole number. For example, "1234.5" gives
        // cents 1 and "1,234.5", while "1234567.891" gives cents 3, is capped at two places and
        // yields "1,234,567.89".
        if (s.indexOf(".") > 0) {
            cents = s.length() - s.indexOf(".") - 1;
            if (cents == 0) {
                // With nothing after the point, e.g. "12.", the pattern keeps the separator and
                // the output is "12.".
                df = new DecimalFormat("###,##0.");
            } else if (cents == 1) {
                df = new DecimalFormat("###,##0.0");
            } else {
                df = new DecimalFormat("###,##0.00");
            }
        } else {
            df = new DecimalFormat("###,##0");
        }
        // Unparseable text is shown as zero in the chosen pattern, e.g. "abc" with no point gives
        // "0". DecimalFormat rounds half-even by default.
        try {
            big = Double.parseDouble(s);
        } catch (Exception e) {
            big = 0;
        }
        return df.format(big);
    }

    /**
     * 验证手机号码
     *
     * @param phone
     * @return
     */
    public static boolean isMobilePhoneNo(String phone) {
        if (TextUtils.isEmpty(phone)) return false;
        // Eleven digits starting with 1 whose second digit is 3 to 9, so "13812345678" passes and
        // "12812345678" fails.
        Pattern p = Pattern.compile("^1[3-9][0-9]{9}$");
        Matcher m = p.matcher(phone);
        return m.matches();
    }

    /**
     * 数字小数位处理
     *
     * @param decimal
     * @return
     */
    public static String formatDecimal(double decimal) {
        // Always two decimals with half-even rounding, e.g. 3 gives "3.00" and 0.125 gives "0.12".
        DecimalFormat df2 = new DecimalFormat("######0.00");
        return df2.format(decimal);
    }

    /**
     * 数字小数位处理
     *
     * @param decimal
     * @return
     */
    public static String formatDecimal(double decimal, int fractionDigits) {
        // For fractionDigits 3 the pattern becomes "######0.000". Zero or a negative count leaves
        // "######0", so the value is rounded half-even to a whole number, e.g. 2.5 gives "2".
        String format = "######0";
        if (fractionDigits > 0) {
            format = format + ".";
            for (int i = 0; i < fractionDigits; i++) {
                format = format + "0";
            }
        }
        DecimalFormat df2 = new DecimalFormat(format);
        return df2.format(decimal);
    }

    /**
     * 检测钱包密码是否符合规范
     *
     * @param password 6-16位数字和字符混合
     * @return
     */
    public static boolean passwordFormat(String password) {
        // The two lookaheads reject all-digit and all-letter strings, so "abc123" passes while
        // "123456" and "abcdef" fail. Any other character also fails.
        return password.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$");
    }

    /**
     * 返回double类型的字符串：0.00
     *
     * @param doubletext
     * @return
     */
    public static String doubleText(String doubletext) {
        double myNumber = 0;
        // Empty, null or unparseable input falls through as 0 and yields "0.00".
        if (!TextUtils.isEmpty(doubletext)) {
            try {
                myNumber = Double.parseDouble(doubletext);
            } catch (NumberFormatException nfe) {
                myNumber = 0;
            }
        }
        // String.format uses the default locale, so the decimal separator follows the device
        // setting, e.g. "3.456" gives "3.46" in an English locale.
        doubletext = String.format("%.2f", myNumber);
        return doubletext;
    }

    public static boolean isMobileNO(String mString) {
        // Only length 11 and the absence of spaces are checked; the characters themselves are not,
        // unlike isMobilePhoneNo. Null input throws.
        if (mString.length() != 11 || mString.contains(" ")) {
            return false;
        }
        return true;
    }

    public static String getYearMonthDayHourMinuteSecond(long timestamp) {
        // The zone is fixed at GMT+8 whatever the device zone, and every field below is
        // zero-padded to two digits. For example, a time that is 9:05:07 in GMT+8 gives
        // "09:05:07".
        Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        instance.setTimeInMillis(timestamp);
        int year = instance.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1.
        int month = instance.get(Calendar.MONTH) + 1;
        String monthStr = month + "";
        monthStr = String.valueOf(monthStr).length() == 1 ? "0" + monthStr : String.valueOf(monthStr);
        int day = instance.get(Calendar.DAY_OF_MONTH);
        String dayStr = String.valueOf(day).length() == 1 ? "0" + day : String.valueOf(day);
        int hour = instance.get(Calendar.HOUR_OF_DAY);
        String hourStr = String.valueOf(hour).length() == 1 ? "0" + hour : String.valueOf(hour);
        int minute = instance.get(Calendar.MINUTE);
        String minuteStr = String.valueOf(minute).length() == 1 ? "0" + minute : String.valueOf(minute);
        int second = instance.get(Calendar.SECOND);
        String secondStr = String.valueOf(second).length() == 1 ? "0" + second : String.valueOf(second);
        return year + "/" + monthStr + "/" + dayStr + " " + hourStr + ":" + minuteStr + ":" + secondStr;
    }

    /**
     * 发卡--显示发卡后银行卡号
     *
     * @param num
     * @return
     */
    public static String formatBankNum(String num) {
        if (TextUtils.isEmpty(num)) return "";
        // Three masked groups are always shown, followed by the last four characters. Input
        // shorter than four throws StringIndexOutOfBoundsException from substring.
        StringBuilder builder = new StringBuilder("**** **** **** ");
        builder.append(num.substring(num.length() - 4, num.length()));
        return builder.toString();
    }

    /**
     * 获取银行卡尾号
     *
     * @param num
     * @return
     */
    public static String getAccountLastNumber(String num) {
        // Input shorter than four gives an empty result rather than a partial suffix.
        if (TextUtils.isEmpty(num) || num.length() < 4) return "";
        return num.substring(num.length() - 4, num.length());
    }

    /**
     * 格式化用户名：只显示最后一个字符
     *
     * @return
     */
    public static String formatUserName(String name) {
        if (TextUtils.isEmpty(name)) return "";
        // Two fixed asterisks then the last character, whatever the length, so "abc" gives "**c".
        return "**" + name.substring(name.length() - 1, name.length());
    }

    /**
     * 如果字符串对象是null的话返回空字符串。主要是为了让null不显示到UI。
     *
     * @param str 字符串对象
     * @return 如果字符串对象是null则返回空字符串
     */
    public static String emptyIfNull(String str) {
        return defaultValueIfNull(str, "");
    }

    /**
     * yyyy-MM-dd HH:mm:ss格式的字符串转日期类型
     *
     * @param strDate
     * @return
     */
    public static Date strToDate(String strDate) {
        return strToDate(strDate, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 根据某个日期格式把字符串转为日期类型
     *
     * @param
     * @return
     */
    public static Date strToDate(String date, String pattern) {
        // parse with a ParsePosition returns null instead of throwing when the text does not
        // match, and text after the matched part is ignored. A null date or an invalid pattern
        // throws and is caught, so callers must handle a null result. The default locale and time
        // zone apply.
        Date dateValue = null;
        SimpleDateFormat formatter = null;
        try {
            formatter = new SimpleDateFormat(pattern);
            ParsePosition pos = new ParsePosition(0);
            dateValue = formatter.parse(date, pos);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateValue;
    }

    /**
     * 金额改变颜色
     *
     * @param one
     * @param two
     * @param resource
     * @return
     */
    public static SpannableString formatStringColor(String one, String two, Integer resource) {
        StringBuffer string = new StringBuffer();
        string.append(one);
        // start marks where two begins, so only two is coloured. For example, one "Total " and two
        // "10" colours indices 6 to 8. resource is passed to ForegroundColorSpan as a colour
        // value, and a null Integer throws on unboxing.
        int start = string.length();
        string.append(two);
        SpannableString spanColorString = new SpannableString(string.toString());
        spanColorString.setSpan(new ForegroundColorSpan(resource), start, string.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanColorString;
    }

    public static SpannableString formatStringColor(String one, String two, String three, Integer resource) {
        StringBuffer string = new StringBuffer();
        string.append(one);
        // Only the middle string is coloured: the span runs from the end of one to the end of two.
        int start = string.length();
        string.append(two);
        int end = string.length();
        string.append(three);
        SpannableString spanColorString = new SpannableString(string.toString());
        spanColorString.setSpan(new ForegroundColorSpan(resource), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanColorString;
    }

    public static String getCipherKey(String orderId) {
        SecureRandom random = new SecureRandom();
        // nextDouble is in [0,1), so num falls in [1000,10000) and the cast truncates it to four
        // digits. For example, orderId "A7" with nextDouble 0.5 gives 5.5*1000=5500 and
        // "A7A75500".
        double num = random.nextDouble() * 9 + 1;
        num = num * 1000;
        return orderId + orderId + String.valueOf((int) num);
    }

    /**
     * 长文本身份证号,银行卡号处理.
     *
     * @param num
     * @return
     */
    public static String getLastTwoLetter(String num) {
        if (TextUtils.isEmpty(num)) return "";
        // Strings of one or two characters are returned whole, e.g. "12345" gives "45" and "7"
        // gives "7".
        if (num.length() > 2) return num.substring(num.length() - 2);
        return num;
    }

    /**
     * 验证金额
     *
     * @param amount
     * @return
     */
    public static boolean isAmount(String amount) {
        // Three alternatives: a number without a leading zero and with an optional fraction of 1
        // to 16 digits, the single "0", or one digit followed by a 1 to 16 digit fraction. So
        // "12.5" and "0.25" pass, while "01" and "1." fail.
        return amount.matches("(^[1-9]([0-9]+)?(\\.[0-9]{1,16})?$)|(^(0){1}$)|(^[0-9]\\.[0-9]{1,16}?$)");
    }


    public static boolean isLegalText(String text) {
        // Allows basic-block CJK ideographs, ASCII letters and digits, underscore, hyphen, half-
        // and full-width parentheses, square and 【】 brackets, middle dot, period, space and '&'.
        // The + makes an empty string fail.
        String regex = "^[\\u4e00-\\u9fa5_\\-\\(\\)\\（\\）\\[\\]\\【\\】\\·\\.\\ \\&a-zA-Z0-9]+$";
        return isLegalText(text, regex);
    }

    public static boolean isLegalText(String text, String regex) {
        return text.matches(regex);
    }

    /**
     * 验证身份证证件号
     *
     * @param iDNumber
     * @return
     */
    public static boolean isIDNumber(String iDNumber) {
        // Accepts 0 to 18 characters of digits and uppercase X in any position, so an empty string
        // passes and the length is not fixed.
        return Pattern.matches("^[0-9X]{0,18}$", iDNumber);
    }

    /**
     * 校验用户姓名：1-30位汉字、间点号、点号，或1-30位字母、点号、空白字符
     */
    public static boolean isRightUserName(String userName) {
        // The two alternatives cannot be mixed. A name made only of Chinese characters with a
        // middle dot passes, as does one made only of Latin letters and spaces, but a name mixing
        // the two scripts fails.
        String nameRegex = "^([\\u4E00-\\u9FA5\\u00B7\\.]{1,30}|[a-zA-Z\\.\\s]{1,30})$";
        return isLegalText(userName, nameRegex);
    }

    /**
     * @param timesamp "1469757189000"
     * @return
     * @Desc 时间戳转化为日期.
     */
    public static String stampToDate(String timesamp) {
        return stampToDate(timesamp, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * @param timesamp "1469757189000"
     */
    public static String stampToDate(String timesamp, String formartType) {
        // If timesamp is not a whole number, the input is returned unchanged, and null returns
        // null because the Long constructor throws NumberFormatException for it. An invalid
        // pattern throws IllegalArgumentException, which is not caught. The default time zone
        // applies.
        String date = timesamp;
        SimpleDateFormat simpleDateFormat;
        try {
            simpleDateFormat = new SimpleDateFormat(formartType);
            long lt = new Long(timesamp);
            Date date1 = new Date(lt);
            date = simpleDateFormat.format(date1);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 验证电子邮箱格式
     *
     * @param email
     * @return
     */
    public static boolean isRightEmail(String email) {
        // The local part may contain only ASCII letters, digits and CJK ideographs. The domain
        // needs at least two dot-separated labels of letters, digits, '_' or '-'.
        String regex = "^[A-Za-z0-9\\u4e00-\\u9fa5]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$";
        return isLegalText(email, regex);
    }

    public static boolean isEmailLegalText(String text) {
        // Same characters as isLegalText plus '@' and common half- and full-width punctuation:
        // commas, stops, question and exclamation marks, quotes, colons and semicolons.
        String regex = "^[\\u4e00-\\u9fa5_\\-\\(\\)\\（\\）\\[\\]\\【\\】\\@\\·\\.\\，\\。\\？\\‘\\'\\“\\”\\:\\；\\：\\,\\?\\！\\!\\ \\&a-zA-Z0-9]+$";
        return isLegalText(text, regex);
    }

    /**
     * @Desc int代表String
     */
    public static String intToString(int intString) {
        // intString is a string resource id resolved against the application's resources, so the
        // application returned by GWYCManager must be available.
        return GWYCManager.getApplication().getResources().getString(intString);
    }

    /**
     * 检测是否有表情
     *
     * @return
     */
    public static boolean containsEmoji(String source) {
        // isEmojiCharacter returns true for ordinary characters, so this returns true at the first
        // UTF-16 unit it rejects. Surrogate units fall outside its ranges, so any character beyond
        // the Basic Multilingual Plane counts, as do control characters other than tab, newline
        // and carriage return.
        int length = source.length();
        for (int i = 0; i < length; i++) {
            char codePoint = source.charAt(i);
            if (!isEmojiCharacter(codePoint)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isEmojiCharacter(char codePoint) {
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) ||
                (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }

    public static String formatPhone(String phone) {
        if (TextUtils.isEmpty(phone)) return "";
        // Needs at least ten characters and keeps the first three and last four, e.g.
        // "13812345678" gives "138****5678". There are always exactly four stars in the middle.
        if (phone.length() < 10) return "";
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4, phone.length());
    }

    public static String formatLastFour(String brideNumber) {
        if (TextUtils.isEmpty(brideNumber)) return "";
        // One to four characters give a fixed "****". Longer input keeps the last four and masks
        // the rest one star per character, e.g. "123456789" gives "*****6789".
        if (brideNumber.length() < 5) return "****";
        String key = "";
        for (int i = 0; i < brideNumber.length() - 4; i++) {
            key = key + "*";
        }
        return key + brideNumber.substring(brideNumber.length() - 4, brideNumber.length());
    }

    public static String defaultValueIfNull(String str, String defaultStr) {
        return str == null ? defaultStr : str;
    }

}
