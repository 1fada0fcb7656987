package com.telneria.xxf.utils;

import android.text.TextUtils;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.Locale;
import java.util.regex.Pattern;

/** Checks of the texts users type in the CRM: phone numbers, passwords, links, emoji. */
public class CRMStringUtil {

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /** 6 to 16 letters or digits. */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");
    private static final Pattern URL = Pattern.compile("^(https?|ftp)://\\S+$", Pattern.CASE_INSENSITIVE);

    public static boolean isPhoneNumber(CharSequence phone) {
        return phone != null && PHONE.matcher(phone.toString().trim()).matches();
    }

    public static boolean isCRMPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean isURL(String text) {
        return text != null && URL.matcher(text.trim()).matches();
    }

    /** True when the text holds an emoji or another pictograph (outside the basic plane or a symbol). */
    public static boolean containsEmoji(String text) {
        if (TextUtils.isEmpty(text)) return false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int type = Character.getType(c);
            if (Character.isSurrogate(c) || type == Character.OTHER_SYMBOL) return true;
        }
        return false;
    }

    /** The index letter of a name: A-Z from its first letter or the pinyin of its first Chinese character, else "#". */
    public static String getFirstLetter(String text) {
        if (TextUtils.isEmpty(text)) return "#";
        char c = text.charAt(0);
        String letter = Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN ? Pinyin.toPinyin(c).substring(0, 1) : String.valueOf(c);
        letter = letter.toUpperCase(Locale.ROOT);
        return letter.matches("[A-Z]") ? letter : "#";
    }
}
