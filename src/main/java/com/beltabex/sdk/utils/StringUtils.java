/*
 * Text helpers: removeInvalidChars keeps only characters allowed in XML, extractDigits strips
 * "+86" and every non-digit, and jsonToMap flattens a JSON object's top level into string values.
 */
package com.beltabex.sdk.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class StringUtils {

    /**
     * 移除无效的Xml字符
     */
    public static String removeInvalidChars(String in) {
        if (TextUtils.isEmpty(in)) {
            return in;
        } else {
            StringBuilder out = null;
            int length = in.length();

            for (int i = 0; i < length; ++i) {
                char c = in.charAt(i);
                if (isValidXmlChar(c)) {
                    if (out == null) {
                        out = new StringBuilder(in.length());
                    }

                    out.append(c);
                }
            }

            if (out == null) {
                return "";
            } else if (out.length() == length) {
                return in;
            } else {
                return out.toString();
            }
        }
    }

    /**
     * 判断Xml字符是不是有效字符
     */
    private static boolean isValidXmlChar(char value) {
        // Allowed values are tab, LF, CR, 0x20–0xD7FF and 0xE000–0xFFFD. Each char is tested on
        // its own, so surrogate halves (0xD800–0xDFFF) fail, and characters outside the Basic
        // Multilingual Plane, such as emoji, are removed.
        return value == 9 || value == 10 || value == 13 || value >= 32 && value <= '\ud7ff' || value >= '\ue000' && value <= '\ufffd' || value >= 65536 && value <= 1114111;
    }

    /**
     * 移除"+86"前缀及所有非数字字符
     */
    public static String extractDigits(String input) {
        // The alternation removes "+86" as a unit wherever it appears, not only at the start, so
        // "1+862" becomes "12". A null input throws from matcher.
        Pattern pattern = Pattern.compile("(\\+86)|[^0-9]");
        Matcher matcher = pattern.matcher(input);
        return matcher.replaceAll("");
    }

    public static Map<String, Object> jsonToMap(String str) {
        try {
            JSONObject jo = new JSONObject(str);
            Iterator<String> it = jo.keys();
            Map<String, Object> map = new HashMap<String, Object>();
            try {
                while (it.hasNext()) {
                    String key = it.next();
                    // getString coerces numbers and booleans to their text, so every stored value
                    // is a String, and empty keys are skipped. If an exception occurs mid-loop, it
                    // is printed and the partly filled map is returned.
                    String value = "";
                    if (jo.has(key))
                        value = jo.getString(key);
                    if (!TextUtils.isEmpty(key)) {
                        map.put(key, value);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return map;
        } catch (JSONException e) {
            // Unparseable input is logged (while logging is enabled) and yields null rather than
            // an empty map.
            BeltaBexLogUtil.logError("SLSDK --> ContactsUtils", e.getMessage());
            return null;
        }
    }

}
