/*
 * These are View, TextView and ImageView helpers. They cover throttled click streams from
 * RxBinding, highlighting part of a text, tinting an image, loading an image through the SignSDK
 * provider, HTML text, and uniform auto-sizing of text. Each helper acts directly on its receiver
 * and returns either a reactive stream or nothing.
 */
package com.telneria.xqy.util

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

import com.telneria.xqy.ImageConfig
import com.telneria.xqy.SignSDK
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable

import java.util.concurrent.TimeUnit

class ViewExt

/**
 * throttleFirst emits the first click and then drops further clicks until duration milliseconds
 * have passed. With the default, a double tap within one second yields one event.
 */
fun View.click(duration: Long = 1000): Observable<Any> {
    return RxView.clicks(this).throttleFirst(duration, TimeUnit.MILLISECONDS)
}

/**
 * BackpressureStrategy.LATEST keeps only the newest pending click when a downstream subscriber
 * falls behind.
 */
fun View.clickF(duration: Long = 1000): Flowable<Any> = click(duration)
    .toFlowable(BackpressureStrategy.LATEST)




/**
 * A null or empty text sets an empty string. The colored span covers only the first match, found
 * without regard to case. For example, text "Hello World" with lightText "world" gives start 6 and
 * end 11, so "World" takes the color. If there is no match, start is -1 and the plain text is set.
 */
fun TextView.lightText(text: String?, lightText: String?, color: Int) {
    val spannableString =
        SpannableStringBuilder(if (text.isNullOrEmpty()) "" else text.toString())

    if (!text.isNullOrEmpty() && !lightText.isNullOrEmpty()) {
        val start = text.indexOf(lightText, 0, true)

        val end = start + lightText.length
        if (start  >= 0) {
            spannableString.setSpan(
                ForegroundColorSpan(color), start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    setText(spannableString)
}


fun ImageView.tint(@ColorRes resId: Int) {
    // mutate keeps the tint from reaching other drawables that share the same constant state. The
    // ImageView must already have a drawable, or this call throws.
    drawable.mutate().let {
        val tempWrapper = DrawableCompat.wrap(it)
        DrawableCompat.setTint(tempWrapper, ContextCompat.getColor(context, resId))
    }
}

/**
 * The loading itself, and how the ImageConfig is read, is left to the provider returned by
 * SignSDK.getProvider().
 */
fun ImageView.load(loadConfig: ImageConfig) {
    SignSDK.getProvider().loadImage(context, this, loadConfig)
}


/**
 * JvmOverloads generates a one-argument version for Java callers. Before API 24 the flags are
 * ignored and the one-argument Html.fromHtml is used.
 */
@JvmOverloads
fun TextView.fromHtml(string: String?, flags: Int = Html.FROM_HTML_MODE_COMPACT) {
    text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(string, flags)
    } else {
        Html.fromHtml(string)
    }
}


/**
 * 函数作用：
 * 1. view需要实现宽高的计算
 * 2. view不有特定的hint值
 */

fun TextView.autoSize(autoSizeMinTextSize: Int, autoSizeMaxTextSize: Int) {
    // Uniform auto-sizing is turned on first. The next call then sets the minimum and maximum in
    // sp, stepping by 1 sp.
    TextViewCompat.setAutoSizeTextTypeWithDefaults(
        this,
        TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
    )
    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
        this,
        autoSizeMinTextSize,
        autoSizeMaxTextSize,
        1,
        TypedValue.COMPLEX_UNIT_SP
    )
}
