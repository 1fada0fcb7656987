package com.telneria.util

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import java.util.regex.Matcher
import java.util.regex.Pattern

fun stringFilter(str: String, key: String): SpannableString {
    val spannable = SpannableString(str)
    // The key is quoted before compiling, so special characters match literally
    // instead of acting as pattern syntax.
    val pattern: Pattern = Pattern.compile(Pattern.quote(key))
    val matcher: Matcher = pattern.matcher(spannable)
    while (matcher.find()) {
        val start = matcher.start()
        val end = matcher.end()
        spannable.setSpan(ForegroundColorSpan(Color.GREEN), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannable
}
