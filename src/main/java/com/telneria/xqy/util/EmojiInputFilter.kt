/*
 * Rejects any inserted text that contains emoji by showing a toast and inserting nothing. Other
 * input goes through the length limit of mMax characters, which is 9999 by default.
 */
package com.telneria.xqy.util

import android.text.InputFilter
import android.text.Spanned
import android.widget.Toast

class EmojiInputFilter(private val mMax: Int = 9999) : InputFilter.LengthFilter(mMax) {

    var toast: Toast? = null

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        return if (PwdCheckUtil.containsEmoji(source.toString())) {
            // Cancels the previous toast so repeated emoji input doesn't stack toasts.
            toast?.cancel()
            toast = ToastUtils.showToast("暂不支持输入表情")
            "";
        } else {
            super.filter(source, start, end, dest, dstart, dend)
        }

    }
}
