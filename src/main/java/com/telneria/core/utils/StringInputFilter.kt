package com.telneria.core.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps emoji and other pictographs out of a name field: characters of surrogate pairs and
 * symbols of type OTHER_SYMBOL are dropped, everything else is kept as typed.
 */
class StringInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        for (i in start until end) {
            val c = source[i]
            val type = Character.getType(c)
            if (type != Character.SURROGATE.toInt() && type != Character.OTHER_SYMBOL.toInt()) kept.append(c)
        }
        return if (kept.length == end - start) null else kept
    }
}
