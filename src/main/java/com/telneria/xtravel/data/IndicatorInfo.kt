/*
 * Wraps one non-null name; data-class equality compares only that name.
 */
package com.telneria.xtravel.data

data class IndicatorInfo(
    val name: String
)
