/*
 * Formats, masks, validates and converts the strings used on the app's forms and screens: numbers,
 * timestamps, bank card numbers, names, ID card and phone numbers, Chinese numerals and Base64
 * video payloads. Every method is static and stateless, and none calls another except the two
 * delegations emptyIfNull→defaultValueIfNull and strToDate(String)→strToDate(String, String), so
 * they can be called in any order from any thread. Bad input mostly gives a fallback value ("", 0,
 * "0.00", false or null) rather than an exception, though a few methods assume non-null or long
 * enough input.
 */
package com.telneria.xqy.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.blankj.utilcode.util.EncodeUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    public static String formatDecimal(double num) {
        // The "0" before the point forces a leading zero, and DecimalFormat rounds half-even by
        // default, so 0.5 gives "0.50" and 0.125 gives "0.12".
        DecimalFormat df = new DecimalFormat("######0.00");
        return df.format(num);
    }

    public static String formatDecimal(double num,int decimalCount) {
        String format = "######0";
        // A decimalCount of 3 builds "######0.000"; zero or a negative count leaves "######0",
        // which rounds to a whole number.
        if(decimalCount>0){
            format += ".";
            for (int i = 0;i<decimalCount;i++){
                format += "0";
            }
        }
        DecimalFormat df = new DecimalFormat(format);
        return df.format(num);
    }

    public static String doubleText(String s) {
        double number = 0.00;
        // Null, empty or unparsable text all end as 0.00, so "abc" gives "0.00" and "3.456" gives
        // "3.46".
        if (!TextUtils.isEmpty(s)) {
            try {
                number= Double.parseDouble(s);
            } catch (NumberFormatException e) {
                number = 0.00;
            }
        }
        return String.format("%.2f", number);
    }

    public static boolean passwordFormat(String s) {
        return !TextUtils.isEmpty(s) && s.length() >= 6 && s.length() <= 20;
    }

    public static boolean isMobileNO(String s) {
        return s.length()==11&&!s.contains(" ");
    }

    public static String getYearMonthDayHourMinuteSecond(long timeInMillis) {
        // The zone is fixed at GMT+8 whatever the device setting, so 0 ms gives "1970/01/01
        // 08:00:00".
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        cal.setTimeInMillis(timeInMillis);
        int year = cal.get(Calendar.YEAR);
        // Calendar months count from 0, hence the +1; each field below is padded to two digits.
        int month = cal.get(Calendar.MONTH) + 1;
        String monthStr = String.valueOf(month).length() == 1 ? "0" + month : String.valueOf(month);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        String dayStr = String.valueOf(day).length() == 1 ? "0" + day : String.valueOf(day);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        String hourStr = String.valueOf(hour).length() == 1 ? "0" + hour : String.valueOf(hour);
        int min = cal.get(Calendar.MINUTE);
        String minStr = String.valueOf(min).length() == 1 ? "0" + min : String.valueOf(min);
        int second = cal.get(Calendar.SECOND);
        String secondStr = String.valueOf(second).length() == 1 ? "0" + second : String.valueOf(second);
        return year + "/" + monthStr + "/" + dayStr + " " + hourStr + ":" + minStr + ":" + secondStr;
    }

    public static String formatBankNum(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        } else {
            // Only the last four characters are kept, so "1234567812345678" gives "**** **** ****
            // 5678".
            return "**** **** **** " + s.substring(s.length() - 4, s.length());
        }
    }

    /**
     * 获取银行卡后四位
     *
     * @param s
     * @return
     */
    public static String getAccountLastNumber(String s) {
        // Inputs shorter than four characters give "" instead of a partial tail.
        if (!TextUtils.isEmpty(s) && s.length() >= 4) {
            return s.substring(s.length() - 4, s.length());
        } else {
            return "";
        }
    }

    public static String formatUserName(String oldName) {
        String newStr = "**";
        if (TextUtils.isEmpty(oldName)) {
            return "";
        }
        // All but the last character is replaced by a fixed "**", so "abc" gives "**c" whatever
        // the name's length.
        return newStr + oldName.substring(oldName.length() - 1, oldName.length());
    }

    public static String getBankType(String bankType) {
        if (TextUtils.isEmpty(bankType)) {
            return "";
        }
        String show = "";
        // Upper-casing and trimming first lets " cup " match "CUP"; any code other than the two
        // cases gives "".
        String type = bankType.toUpperCase().trim();
        switch (type) {
            case "CUP":
                show = "银联电子账户";
                break;
            case "310":
                show = "直销银行电子账户";
                break;
        }
        return show;
    }

    public static String emptyIfNull(String s) {
        return defaultValueIfNull(s, "");
    }

    public static String defaultValueIfNull(String s, String defaultValue) {
        return s == null ? defaultValue : s;
    }

    // 根据格式将String转化成时间格式的工具函数
    public static Date strToDate(String strValue) {
        return strToDate(strValue, "yyyy-MM-dd HH:mm:ss");
    }

    public static Date strToDate(String strValue, String formatStr) {
        Date strtodate = null;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(formatStr);
            // Parsing with a ParsePosition returns null on a mismatch instead of throwing, and it
            // reads only a matching prefix, so trailing text after the pattern is ignored; the
            // catch turns thrown errors, such as an invalid pattern, into null too.
            strtodate = formatter.parse(strValue, new ParsePosition(0));
        } catch (Exception e) {
        }
        return strtodate;
    }

    /**
     * 拼接两个字符串，并将第二个字符串设置为指定颜色
     */
    public static SpannableString formatStringColor(String str1, String str2, Integer colorId) {
        StringBuilder str = new StringBuilder();
        str.append(str1);
        // endIndex marks where str2 starts, so the span below colours only str2; "Total: " plus
        // "5" colours just the "5".
        int endIndex = str.length();
        str.append(str2);
        SpannableString sb = new SpannableString(str.toString());
        // colorId is used directly as a colour value, not looked up as a resource, and a null
        // Integer fails on unboxing here.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(colorId);
        sb.setSpan(foregroundColorSpan, endIndex, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    /**
     *  验证身份证
     */
    public static boolean isIdCardNum(String idCard){
        try {
            // The first alternative accepts a 15-character number and the second an 18-character
            // one whose last character may be X or x; both check only the shape of the month and
            // day digits, and no check digit is computed.
            if(!idCard.matches("^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$|^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X|x)$")){
                return false;
            }
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 身份证 15-18位
     * @param idCard
     * @return
     */
    public static boolean isIdCardNumDigits(String idCard){
        if (TextUtils.isEmpty(idCard)) {
            return false;
        }
        // This checks length only, so any 16- or 17-character string also passes.
        if (idCard.length() < 15 || idCard.length() > 18) {
            return false;
        }
        return true;
    }

    /**
     * 姓名2 - 15个字符
     * @param name
     * @return
     */
    public static boolean isName(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        // Length counts UTF-16 characters, so two Chinese characters already satisfy the minimum.
        if (name.length() < 2 || name.length() > 15) {
            return false;
        }
        return true;
    }


    /**
     * 去掉字符串中的非数字字符，将剩余数字转为long，失败时返回0
     *
     * @param strValue
     * @return
     */
    public static long getNum(String strValue) {
        try {
            Pattern p = Pattern.compile("[^0-9]");
            Matcher m = p.matcher(strValue);
            // "Tel: 138-0000" becomes "1380000" and returns 1380000; a string with no digits, more
            // digits than a long holds, or null falls through to 0.
            String tel = m.replaceAll("").trim();
            return Long.valueOf(tel);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 手机号正则表达式
     * @param phone
     * @return
     */
    public static boolean isMobileRegex(String phone){
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        // The number must be exactly 11 characters, with its first three limited to the prefixes
        // listed.
        return phone.matches("^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$");
    }

    public static String toChinese(String ret) {
        try {
            String[] matrixs = { "零", "一", "二", "三", "四", "五", "六", "七", "八", "九" };
            String[] units = { "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千" };
            String retchina = "";
            for (int i = 0; i < ret.length(); i++) {
                // pos is the digit value (character minus '0'), and units is indexed by how many
                // places remain after this digit, so the leading digit of a 3-digit string takes
                // units[1].
                int pos = ret.charAt(i) - 48;
                // For "105": '1' gives "一百", the '0' gives "零" because the next digit is non-zero,
                // and the final '5' gives "五", making "一百零五"; for "20" the trailing zero is
                // dropped, giving "二十".
                if ((i != ret.length() - 1) && (pos != 0))
                    retchina = retchina + matrixs[pos] + units[(ret.length() - 2 - i)];
                else if (pos != 0 || ret.length() == 1
                        || (i != ret.length() - 1 && ret.charAt(i + 1) != '0')) {
                    retchina = retchina + matrixs[pos];
                }
            }
            return retchina;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 本地视频转换成base64字符串
     */
    public static String videoToBase64(File videoFile){
        // The buffer is sized from the file length before opening. Open or read errors give
        // null.
        byte[] data = new byte[(int) videoFile.length()];
        BufferedInputStream bis = null;
        FileInputStream fis = null;
        try {
            //to read the file into a byte array
            fis = new FileInputStream(videoFile);
            bis = new BufferedInputStream(fis);
            bis.read(data);
        } catch (FileNotFoundException e) {
            return null;
        } catch (IOException e) {
            return null;
        } finally {
            if (bis != null) {
                try {
                    // Closing the buffered stream also closes fis; the second close below does
                    // nothing further.
                    bis.close();
                } catch (IOException e) {
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }

        // EncodeUtils turns the whole byte array into one Base64 string, so memory use grows with
        // the file size.
        return EncodeUtils.base64Encode2String(data);
    }

    /**
     * base64字符串转换成本地视频
     */

    public static void base64ToVideo(String base64Code,String videoPath){
        byte[] buffer;
        try {
            buffer = EncodeUtils.base64Decode(base64Code);
            File file = new File(videoPath);
            // An existing file at videoPath is overwritten, not appended to.
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(buffer, 0, buffer.length);
                out.flush();
            } finally {
                // Closing in the inner finally releases the file even when write or flush throws;
                // an IOException from opening or writing then reaches the empty catch, and the
                // caller gets no sign of it.
                out.close();
            }
        }catch (IOException e){

        }

    }

}
