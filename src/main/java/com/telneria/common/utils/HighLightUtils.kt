/*
 * Builds colored spans over text to mark search keywords. The single-keyword helpers color only
 * the first case-insensitive match. The list variant treats every keyword as a regular expression
 * and colors all of its matches. The two locate functions cut text so that a keyword far into it
 * appears near the front before coloring it. The ...Search wrappers only supply the fixed search
 * color, and null or empty text yields an empty string.
 */
package com.telneria.common.utils

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import java.util.regex.Matcher
import java.util.regex.Pattern

object HighLightUtils {

    const val COLOR_HIGHLIGHT_SEARCH = "#FF3770EB"

    fun getHLSearch(
        s: CharSequence?,
        keyword: CharSequence?
    ): CharSequence {
        return getHighLightText(
            s,
            keyword,
            Color.parseColor(COLOR_HIGHLIGHT_SEARCH)
        )
    }

    fun getHighLightText(
        s: CharSequence?,
        keyword: CharSequence?,
        color: Int
    ): CharSequence {
        if (s == null || s.isEmpty()) return ""
        if (keyword == null || keyword.isEmpty()) {
            return s
        }
        var result: CharSequence = s
        val ignoreCase = true
        val start = 0
        // The guard is case-sensitive but the index lookup ignores case, so a span is added only
        // when the exact-case keyword occurs, and it then marks the first case-insensitive
        // occurrence; e.g. "Abc abc" with keyword "abc" marks index 0 to 3.
        if (s.contains(keyword)) {
            val spanStr = SpannableString(s)
            val i = s.indexOf(keyword.toString(), start, ignoreCase)
            if (i != -1) {
                spanStr.setSpan(
                    ForegroundColorSpan(color),
                    i, i + keyword.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            result = spanStr
        }
        return result
    }

    //span search
    fun getHLWithSpanSearch(
        ssb: SpannableStringBuilder?,
        keyword: CharSequence?
    ): CharSequence {
        return getHighLightTextWithSpannable(
            ssb,
            keyword,
            Color.parseColor(COLOR_HIGHLIGHT_SEARCH)
        )
    }

    fun getHighLightTextWithSpannable(
        ssb: SpannableStringBuilder?,
        keyword: CharSequence?,
        color: Int
    ): CharSequence {
        // str is the same object as ssb, so the span is set on the caller's builder in place and
        // that builder is returned.
        val str: CharSequence? = ssb
        if (str == null || str.isEmpty()) return ""
        if (keyword == null || keyword.isEmpty()) return str
        val ignoreCase = true
        val start = 0
        if (str.contains(keyword)) {
            val i = str.indexOf(keyword.toString(), start, ignoreCase)
            if (i != -1) {
                ssb?.setSpan(
                    ForegroundColorSpan(color),
                    i, i + keyword.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        return str
    }

    fun getHLPlusSearch(
        s: CharSequence?,
        keywords: List<CharSequence?>?
    ): CharSequence {
        return getHighLightPlusText(
            s,
            keywords,
            Color.parseColor(COLOR_HIGHLIGHT_SEARCH)
        )
    }

    fun getHighLightPlusText(
        s: CharSequence?,
        keywords: List<CharSequence?>?,
        color: Int
    ): CharSequence {
        if (s == null || s.isEmpty()) return ""
        if (keywords == null || keywords.isEmpty()) {
            return s
        }
        val spanStr = SpannableString(s)
        for (k in keywords) {
            if (k?.isNotEmpty() == true) {
                try {
                    // Each keyword is compiled as a case-sensitive regular expression, so
                    // characters such as '.' or '(' act as pattern syntax; a keyword that fails to
                    // compile is caught and skipped, and spans from the other keywords remain.
                    val mPattern: Pattern = Pattern.compile(k.toString())
                    val mMatcher: Matcher = mPattern.matcher(s)
                    // Every match gets a span, e.g. "a" in "banana" marks indices 1, 3 and 5, and
                    // spans from different keywords may overlap.
                    while (mMatcher.find()) {
                        val startIndex: Int = mMatcher.start()
                        val endIndex: Int = mMatcher.end()
                        spanStr.setSpan(
                            ForegroundColorSpan(color),
                            startIndex,
                            endIndex,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return spanStr
    }

    /**
     * 取列表中第一个第二项包含关键词的组合，拼接两项并分别高亮；
     * 关键词超出限定长度时，从关键词前5个字符处截取第二项。
     * 没有匹配时返回列表第一项的拼接文本。
     */
    fun getHLLocateSubstringMultiple(
        list: List<Pair<CharSequence, CharSequence>>?,
        keyword: CharSequence?,
        maxLength: Int = -1,
        colorFirst: Int = -1,
        colorSecond: Int = -1,
        colorKeyword: Int = -1
    ): CharSequence {
        if (list == null || list.isEmpty()) return ""
        // -1 marks an unset parameter, and opaque white (0xFFFFFFFF) is also -1 as an Int, so that
        // color counts as unset; any unset value returns the first pair's two parts joined without
        // spans.
        if (keyword == null || keyword.isEmpty() || maxLength == -1 || colorFirst == -1 || colorSecond == -1 || colorKeyword == -1) {
            return (list[0].first.toString() + list[0].second.toString())
        }
        var start: Int
        for (pair in list) {
            val senderName = pair.first
            val conversationName = pair.second
            // Uses the first pair whose second part contains the keyword with matching case, then
            // finds its position ignoring case.
            if (conversationName.contains(keyword)) {
                start = conversationName.indexOf(keyword.toString(), 0, true)
                var end = start + keyword.length
                val head = senderName.toString()
                val body = conversationName.toString()
                // newLength is the room left for the second part; e.g. maxLength 20 and a
                // 4-character first part leave 16.
                val newLength = maxLength - senderName.length
                // 关键词的开始和结束位置都在限定字符位置前
                if (start < newLength && end < newLength) {
                    start = 0
                }
                // 截取并拼接长度
                else {
                    start -= 5
                    if (start < 0) {
                        start = 0
                    }
                }
                val subTextBody =
                    conversationName.subSequence(start, conversationName.length).toString()
                val spanStr = SpannableString(head + subTextBody.toString())
                // Each span is placed at the first case-insensitive occurrence in the joined text.
                // The first part normally lands at 0 and the cut second part at head.length. The
                // keyword search starts at 0, so it also covers the first part.
                start = (head + subTextBody).indexOf(senderName.toString(), 0, true)
                end = start + senderName.length
                if (start != -1) {
                    spanStr.setSpan(
                        ForegroundColorSpan(colorFirst),
                        start,
                        end,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                start = (head + subTextBody).indexOf(subTextBody.toString(), 0, true)
                end = start + subTextBody.length
                if (start != -1) {
                    spanStr.setSpan(
                        ForegroundColorSpan(colorSecond),
                        start,
                        end,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                start = (head + subTextBody).indexOf(keyword.toString(), 0, true)
                end = start + keyword.length
                if (start != -1) {
                    spanStr.setSpan(
                        ForegroundColorSpan(colorKeyword),
                        start,
                        end,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                return spanStr
            }
        }
        // No pair contains the keyword, so the first pair is joined without spans.
        return (list[0].first.toString() + list[0].second.toString())
    }

    //单条的时候才使用这个方法
    fun getHLLocateSubstringSingle(
        s: CharSequence?,
        keyword: CharSequence?,
        maxLength: Int = -1,
        color: Int = -1
    ): CharSequence {
        if (s == null || s.isEmpty()) return ""
        if (keyword == null || keyword.isEmpty() || maxLength == -1 || color == -1) {
            return s
        }
        if (s.contains(keyword)) {
            var start = 0
            val i = s.indexOf(keyword.toString(), start, true)
            val end = i + keyword.length
            // 超过长度后，定位到关键字的前5个字符
            if (end >= maxLength || i >= maxLength) {
                start = i - 5
                if (start < 0) {
                    start = 0
                }
            }
            val subText = s.subSequence(start, s.length).toString()
            val spanStr = SpannableString(subText)
            // The keyword's position in the cut text is i minus the cut, e.g. 5 in the example
            // above.
            val index = subText.indexOf(keyword.toString(), 0, true)
            val endIndex = index + keyword.length
            if (index != -1) {
                spanStr.setSpan(
                    ForegroundColorSpan(color),
                    index,
                    endIndex,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            return spanStr
        }
        // Without a case-sensitive match, the text is returned without spans.
        return s
    }
}
