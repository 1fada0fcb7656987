/*
 * Colors the first place a keyword appears in a text, for search results. getHLSearchText fixes
 * the search color and delegates to getHighLightText. That method returns "" for null or empty
 * content, and returns the content unchanged when the keyword is empty or absent.
 */
package com.telneria.xinyou.uikit.ui.im.util;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class IMHeightLightUtils {

    /**
     *  搜索时 高亮颜色
     */
    private static String COLOR_HIGHLIGHT_SEARCH = "#FF3770EB";

    /**
     *   搜索时 重点字段高亮
     */
    public static CharSequence getHLSearchText(CharSequence content, CharSequence keyWords) {
        return getHighLightText(content, keyWords,  Color.parseColor(COLOR_HIGHLIGHT_SEARCH));
    }

    /**
     * @param content  匹配文本源
     * @param keyWords 匹配关键词
     * @param hlColor  关键字 高亮颜色
     * @return 带高亮的CharSequence
     */
    public static CharSequence getHighLightText(CharSequence content, CharSequence keyWords, int hlColor) {
        if (content == null || content.toString().isEmpty()) {
            return "";
        }

        if (keyWords != null && !keyWords.toString().isEmpty()) {
            if (content.toString().contains(keyWords)) {
                SpannableString spannableString = new SpannableString(content);

                // Only the first occurrence is colored: for "abcab" with "ab", characters 0 to 2
                // are colored and the second "ab" stays plain. INCLUSIVE_EXCLUSIVE widens the span
                // to take in text inserted at its start.
                int index = content.toString().indexOf(keyWords.toString(), 0);

                if (index != -1) {
                    spannableString.setSpan(new ForegroundColorSpan(hlColor), index, index + keyWords.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                return spannableString;
            }
            return content;
        }
        return content;
    }
}
