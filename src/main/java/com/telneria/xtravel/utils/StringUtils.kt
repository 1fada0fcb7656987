package com.telneria.xtravel.utils

object StringUtils {

    /** The text to show for a value that may be missing: the value, or "" for null. */
    fun getNotEmptyStr(value: String?): String = value ?: ""
}
