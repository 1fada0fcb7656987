/*
 * Returns a new SpannableString of str in which every non-overlapping literal occurrence of key is
 * coloured green, to highlight search matches.
 */
package com.telneria.social.util

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import java.util.regex.Pattern

// 将查询文字增加高亮显示
fun stringFilter(str: String, key: String): SpannableString {
    val builder = SpannableString(str)
    // Pattern.quote makes characters such as . or * in key match themselves.
    val pattern = Pattern.compile(Pattern.quote(key))
    val matcher = pattern.matcher(builder)
    while (matcher.find()) {
        builder.setSpan(
            ForegroundColorSpan(Color.GREEN), matcher.start(),
            matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return builder
}
