/*
 * Cleans, converts, compares and displays money amounts held as strings, using BigDecimal for
 * arithmetic so decimal values never pass through floating point. formatPriceSymbol is the shared
 * cleaning step: it removes grouping commas, spaces, currency symbols and sign characters.
 * formatPriceToCents and createBigDecimal both run their input through it before parsing, so their
 * results cannot be negative. Validation uses regular expressions, comparison and display go
 * through BigDecimal, and the two updateMoney overloads split an amount into TextView text. Most
 * methods catch parse failures and fall back to a default; createBigDecimal and the add and
 * subtract helpers built on it let the exception propagate.
 */
package com.lansavio.library.h5.utils;

import android.text.TextUtils;
import android.widget.TextView;

import com.lansavio.base.utils.CheckEmptyUtil;
import com.lansavio.base.utils.CompatUtils;
import com.lansavio.base.utils.EditTextUtils;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PriceUtils {

    public static String AMOUNT_ZERO_VALUE = "0.00";
    public static String AMOUNT_MIN_VALUE = "0.00";
    public static String HYL_RECHARGE_MAX_VALUE = "5000000";

    /**
     * A single Locale.CHINA currency formatter shared by every call; formatMoneyToDisplay sets its
     * maximum fraction digits to two before each use.
     */
    private static final NumberFormat CURRENCY_FORMAT = NumberFormat.getCurrencyInstance(Locale.CHINA);

    /**
     * Turns a whole number of cents into a yuan string by putting a dot before the last two
     * characters: "12345" gives "123.45", "45" gives "0.45" and "5" gives "0.05". Empty feeStr
     * returns defaultValue, or "" when defaultValue is empty too. The characters are not checked
     * to be digits.
     */
    public static String formatPriceByCents(String feeStr, String defaultValue) {
        String next = CheckEmptyUtil.isEmpty(defaultValue) ? "" : defaultValue;
        if (CheckEmptyUtil.isEmpty(feeStr)) {
            return next;
        }
        try {
            if (feeStr.length() > 2) {
                next = feeStr.substring(0, feeStr.length() - 2) + "." + feeStr.substring(feeStr.length() - 2);
            } else if (feeStr.length() == 2) {
                next = "0." + feeStr;
            } else if (feeStr.length() == 1) {
                next = "0.0" + feeStr;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return next;
    }

    public static String formatAmount(String input, String defaultAmount) {
        return CheckEmptyUtil.isEmpty(input) ? AMOUNT_ZERO_VALUE : input;
    }

    public static String formatPriceSymbol(String input) {
        return formatPriceSymbol(input, AMOUNT_ZERO_VALUE);
    }

    /**
     * Removes ASCII and full-width commas, spaces, the ¥, $ and ￥ symbols, and every '+' and '-',
     * so "-¥1,234.50" becomes "1234.50". The sign is lost, so a caller that needs it has to test
     * with isNegativeNum before cleaning. Empty input returns defaultValue.
     */
    public static String formatPriceSymbol(String input, String defaultValue) {
        if (CheckEmptyUtil.isEmpty(input)) {
            return defaultValue;
        }

        String result = defaultValue;
        try {
            result = input.replace(",", "").replace("，", "").replace(" ", "");
            result = result.replace("¥", "").replace("$", "");
            result = result.replace("￥", "");
            result = result.replace("+", "").replace("-", "");
        } catch (Exception e) {
            e.printStackTrace();
            result = defaultValue;
        }
        return result;
    }

    /**
     * Parses the cleaned amount and multiplies by 100; longValue drops any fraction below one
     * cent, so "¥12.34" gives 1234 and "1.239" gives 123. Empty or unparseable input gives 0, and
     * "-5.00" gives 500 because the sign has been stripped.
     */
    public static long formatPriceToCents(String input) {
        if (CheckEmptyUtil.isEmpty(input)) {
            return 0;
        }
        long result = 0;
        try {
            input = formatPriceSymbol(input, "0").replaceAll("\\,", "");
            result = new BigDecimal(input).multiply(new BigDecimal(100)).longValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    public static void main(String[] args) {

        int ret = equalsMoney("16.9", "100");
        System.out.println(ret);
    }

    /**
     * 校验金额格式是否正确，正确返回 true
     *
     * @param money
     */
    public static boolean checkMoneyValid(String money) {
        // Commas are removed before validating, so "1,000.50" is checked as "1000.50".
        money = money.replaceAll("\\,", "");
        if(CheckEmptyUtil.isEmpty(money)) {
            return false;
        }
        if (!PriceUtils.isNumber(money)) {
            return false;
        }
        // isNumber's pattern allows a dot followed by zero digits, so "12." gets through it and is
        // rejected only here.
        if (money.startsWith(".") || money.endsWith(".")) {
            return false;
        }
        return true;
    }

    /**
     * Matches a non-negative amount whose integer part is "0" or has no leading zero, with at most
     * two decimals: "0", "0.5" and "120.75" match; "01", "1.234" and "-1" do not.
     */
    public static boolean isNumber(String inputstring) {
        String regex = "^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(inputstring);
        if (m.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Matches ASCII digits only, and the empty string as well, because the pattern allows zero
     * repetitions.
     */
    public static boolean isNumber2(String inputstring) {
        String regex = "[0-9]*";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(inputstring);
        if (m.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 比较金额的大小
     * @param money1
     * @param money2
     * @return 相同返回0；money1大返回1；money2大返回2；其它值 -1
     */
    public static int equalsMoney(String money1, String money2) {
        if (CheckEmptyUtil.isEmpty(money1) || CheckEmptyUtil.isEmpty(money2)) {
            return -1;
        }
        int result = -1;
        // Only commas are removed here, unlike formatPriceSymbol, so an amount carrying a currency
        // symbol fails to parse and yields -1.
        money1 = money1.replaceAll("\\,","");
        money2 = money2.replaceAll("\\,","");
        int cmp;
        try {
            // compareTo ignores scale, so "1.0" and "1.00" give 0; "16.9" against "100" gives 2.
            cmp = new BigDecimal(money1).compareTo(new BigDecimal(money2));
        } catch (NumberFormatException e) {
            return result;
        }
        if(cmp>0){
            result = 1;
        }else if(cmp<0){
            result = 2;
        } else {
            result = 0;
        }
        return result;
    }

    /**
     * ＋－金额去加号减号
     *
     * @param money
     */
    public static String delSymbolByMoney(String money) {
        // Only sign characters are removed here; commas and currency symbols are kept.
        String newMoney = money;
        if (TextUtils.isEmpty(money)) {
            newMoney = AMOUNT_ZERO_VALUE;
        } else {
            newMoney = money.replace("+", "").replace("-", "");
        }
        return newMoney;
    }

    /**
     * 是否是正数
     *
     * @param money
     * @return true：是正数；false：非正数
     */
    public static boolean isPositiveNum(String money) {
        // Empty input counts as positive. Otherwise the result is true only when a '+' appears
        // somewhere in the string, so an unsigned "5" is reported as not positive.
        if (TextUtils.isEmpty(money)) {
            return true;
        }
        return money.contains("+") || money.contains("\\+");
    }

    /**
     * 金额是否是有＋／－符号
     *
     * @param money
     */
    public static boolean hasSymbolMoney(String money) {
        // This empty check comes first because isPositiveNum would report empty input as positive.
        if (TextUtils.isEmpty(money)) {
            return false;
        }
        if (PriceUtils.isPositiveNum(money)) {// 正数
            return true;
        } else if (PriceUtils.isNegativeNum(money)) {// 负数
            return true;
        }
        return false;
    }

    /**
     * 是否是负数
     *
     * @param money
     * @return true：是负数；false：非负数
     */
    public static boolean isNegativeNum(String money) {
        if (TextUtils.isEmpty(money)) {
            return false;
        }
        // True when a '-' appears anywhere in the string, not only at the start.
        return money.contains("-") || money.contains("\\-");
    }

    /**
     * 显示格式化金额
     *
     * @param money
     */
    public static String formatMoneyToDisplay(String money) {
        if (CheckEmptyUtil.isEmpty(money)) {
            return "";
        }
        String result = money;
        try {
            // "1234.5" formats as "¥1,234.50" and becomes "1,234.50" once the symbols are removed.
            // Digits beyond the second decimal are rounded with NumberFormat's default half-even
            // mode. Unparseable input is returned unchanged.
            CURRENCY_FORMAT.setMaximumFractionDigits(2);
            result = CURRENCY_FORMAT.format(new BigDecimal(money));
            result = result.replace("¥", "").replace("$", "");
            result = result.replace("￥", "");
        } catch (Exception e) {
            e.printStackTrace();
            result = money;
        }
        return result;
    }

    public static BigDecimal createBigDecimal(String balance) {
        if (TextUtils.isEmpty(balance)) {
            balance = AMOUNT_ZERO_VALUE;
        }
        // Cleaning removes the sign, so the value built here is never negative. Text that still
        // does not parse throws NumberFormatException to the caller.
        balance = EditTextUtils.trimStartEndPointer(balance, ".");
        balance = formatPriceSymbol(balance);
        return new BigDecimal(balance);
    }

    public static String addForBigDecimals(String balance1, String balance2) {
        BigDecimal decimal1 = createBigDecimal(balance1);
        BigDecimal decimal2 = createBigDecimal(balance2);
        return addForBigDecimals(decimal1, decimal2);
    }

    public static String addForBigDecimals(BigDecimal balance1, BigDecimal balance2) {
        // The result takes the larger scale of the two operands, so "1.50" plus "2" gives "3.50".
        BigDecimal decimal = balance1.add(balance2);
        return decimal.toString();
    }

    public static String subtractForBigDecimals(String balance1, String balance2) {
        BigDecimal decimal1 = createBigDecimal(balance1);
        BigDecimal decimal2 = createBigDecimal(balance2);
        // Both inputs lose their sign before subtracting, so "5" minus "-3" gives "2". The result
        // can still be negative, for example "1" minus "2.5" gives "-1.5".
        return subtractForBigDecimals(decimal1, decimal2).toString();
    }

    public static BigDecimal subtractForBigDecimals(BigDecimal balance1, BigDecimal balance2) {
        return balance1.subtract(balance2);
    }

    public static void updateMoney(TextView tv, TextView smallTv, String data) {
        try {
            if (CheckEmptyUtil.isEmpty(data)) {
                tv.setText("0.");
                smallTv.setText("00");
            } else {
                // Splits the amount into a large integer part with its dot and a small decimal
                // part: "12.5" gives "12." and "5", "12" gives "12." and "00", and empty gives
                // "0." and "00".
                if (!data.contains(".")) {
                    tv.setText(data + ".");
                    smallTv.setText("00");
                } else {
                    // Text after a second dot is dropped. A trailing dot such as "5." splits into
                    // one element, so datas[1] throws and the catch shows "5." in tv with smallTv
                    // empty.
                    String[] datas = data.split("\\.");
                    tv.setText(datas[0] + ".");
                    smallTv.setText(datas[1]);
                }
            }
        } catch (Exception e) {
            tv.setText(data);
            smallTv.setText("");
        }
    }

    public static void updateMoney(TextView tv, String data) {
        try {
            if (CheckEmptyUtil.isEmpty(data)) {
                tv.setText("0.00");
            } else {
                // ".00" is appended only when there is no dot, so "12.5" is shown as "12.5"
                // without padding; "5." reaches the catch and is shown as given.
                if (!data.contains(".")) {
                    tv.setText(data + ".00");
                } else {
                    String[] datas = data.split("\\.");
                    tv.setText(datas[0] + "." + datas[1]);
                }
            }
        } catch (Exception e) {
            tv.setText(data);
        }
    }
}
