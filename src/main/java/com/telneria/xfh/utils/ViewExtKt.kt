/*
 * Extension helpers for views: throttled click streams through RxBinding, case-insensitive
 * highlighting of one substring, image tinting, HTML rendering that depends on the Android
 * version, and uniform text auto-sizing. JvmName gives Java callers the class name ViewExtKt.
 */
@file:JvmName("ViewExtKt")

package com.telneria.xfh.utils

import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.TextViewCompat
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * 点击事件
 */
fun View.click(duration: Long = 1000L): Observable<Any> = RxView.clicks(this).throttleFirst(duration, TimeUnit.MILLISECONDS)

/**
 * Emits the same throttled clicks as click, but as a Flowable that keeps only the latest item
 * under backpressure.
 */
fun View.clickF(duration: Long = 1000L): Flowable<Any> = RxView.clicks(this).throttleFirst(duration, TimeUnit.MILLISECONDS).toFlowable(BackpressureStrategy.LATEST)

/**
 * 高亮文字显示
 */
fun TextView.lightText(
    text: String?,
    lightText: String?,
    color: Int
) {
    val original = text ?: ""
    val spannableString = SpannableStringBuilder(original)
    // Only the first match is colored; for example, text "abcAbc" with lightText "ABC" colors
    // indices 0 to 3, and a null text shows as empty.
    if (!text.isNullOrEmpty() && !lightText.isNullOrEmpty()) {
        val index = text.indexOf(lightText, ignoreCase = true)
        if (index >= 0) {
            spannableString.setSpan(ForegroundColorSpan(color), index, index + lightText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    setText(spannableString)
}

/**
 * 着色、上色
 */
fun ImageView.tint(@ColorRes colorRes: Int) {
    // mutate gives this drawable its own state, so the tint does not reach other views that share
    // the resource; an image must already be set.
    drawable.mutate().let {
        DrawableCompat.setTint(DrawableCompat.wrap(it), ContextCompat.getColor(context, colorRes))
    }
}

/**
 * Html
 */
@JvmOverloads
fun TextView.fromHtml(string: String?, flags: Int = Html.FROM_HTML_MODE_COMPACT) {
    // The flags take effect only on Android N and later; older versions use the one-argument form
    // and ignore them.
    val html = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(string, flags)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(string)
    }
    setText(html)
}

/**
 * autoSize
 */
fun TextView.autoSize(
    autoSizeMinTextSize: Int,
    autoSizeMaxTextSize: Int
) {
    TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
    // The minimum and maximum are in sp with a step of 1 sp; for example, 12 and 18 allow seven
    // sizes.
    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, autoSizeMinTextSize, autoSizeMaxTextSize, 1, TypedValue.COMPLEX_UNIT_SP)
}
