package com.telneria.xxf.utils;

import com.github.promeg.pinyinhelper.Pinyin;

/** The pinyin of a text, upper case, for sorting and indexing place names. */
public class PinyinUtils {

    public static String getPingYin(String text) {
        if (text == null) return "";
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            out.append(Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN ? Pinyin.toPinyin(c) : String.valueOf(c).toUpperCase());
        }
        return out.toString();
    }
}
