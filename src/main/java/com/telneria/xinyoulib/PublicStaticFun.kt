/*
 * Gathers top-level helpers for views, intents and messages. The two message checks allow an
 * action only when the type is on a fixed list and the status is SUCCESS. The Intent pair must be
 * used together: one writes an enum's ordinal under the enum's class name, and the other reads
 * that key back.
 */
package com.telneria.xinyoulib

import android.content.Intent
import android.graphics.Paint
import android.widget.TextView

import com.telneria.xinyoulib.db.entity.bean.XYIMMessage

fun TextView.underline() {
    // ORs the flag in, so paint flags already set are kept.
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}


fun msgCanBeChecked(xyimMessage: XYIMMessage): Boolean {
    return when (xyimMessage.type) {
        XYIMMessage.Type.TXT,
        XYIMMessage.Type.VIDEO,
        XYIMMessage.Type.VOICE,
        XYIMMessage.Type.FILE,
        XYIMMessage.Type.IMAGE,
        XYIMMessage.Type.REFERENCE,
        XYIMMessage.Type.MERGE_MESSAGE,
        XYIMMessage.Type.LOCATION,
        XYIMMessage.Type.EXPRESS,
        XYIMMessage.Type.LINK,
        XYIMMessage.Type.BUSINESS_CARD -> {
            // A listed type in any status other than SUCCESS gives false.
            xyimMessage.status == XYIMMessage.Status.SUCCESS
        }
        else -> false
    }
}

/**
 * Only the ordinal is stored, so reordering the enum's constants changes which constant is read
 * back.
 */
inline fun <reified T : Enum<T>> Intent.putExtra(victim: T): Intent =
    putExtra(T::class.java.name, victim.ordinal)

inline fun <reified T : Enum<T>> Intent.getEnumExtra(): T? {
    // -1 is returned when the key is absent, and no ordinal is negative, so -1 marks a missing
    // extra and yields null.
    val ordinal = getIntExtra(T::class.java.name, -1)
    return if (ordinal == -1) null else T::class.java.enumConstants?.get(ordinal)
}

/**
 * Compared with msgCanBeChecked, this list adds APPROVAL, REPORT and MALL and leaves out
 * REFERENCE, EXPRESS and BUSINESS_CARD.
 */
fun msgCanBeCollect(xyimMessage: XYIMMessage): Boolean {
    return when (xyimMessage.type) {
        XYIMMessage.Type.TXT,
        XYIMMessage.Type.VOICE,
        XYIMMessage.Type.VIDEO,
        XYIMMessage.Type.FILE,
        XYIMMessage.Type.IMAGE,
        XYIMMessage.Type.LOCATION,
        XYIMMessage.Type.MERGE_MESSAGE,
        XYIMMessage.Type.APPROVAL,
        XYIMMessage.Type.REPORT,
        XYIMMessage.Type.MALL,
        XYIMMessage.Type.LINK -> {
            xyimMessage.status == XYIMMessage.Status.SUCCESS
        }
        else -> false
    }
}
