package com.telneria.common.utils

/** Checks of the text the login screens take. */
object StringUtils {

    /** A mobile number: 11 characters without spaces. */
    fun isMobileNO(phone: String?): Boolean = phone != null && phone.length == 11 && !phone.contains(" ")
}
