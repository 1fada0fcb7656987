package com.telneria.util

import android.text.InputFilter
import android.text.Spanned

/** Rejects input holding emoji or other symbols (surrogate pairs and symbol characters). */
class LegalFilter : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        for (i in start until end) {
            val type = Character.getType(source[i])
            if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) return ""
        }
        return null
    }
}
