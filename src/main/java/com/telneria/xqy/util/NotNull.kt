/*
 * Runs the callback only when both nullable values are non-null.
 */
package com.telneria.xqy.util

class NotNull

fun <T1 : Any, T2 : Any> ifNotNull(value1: T1?, value2: T2?, bothNotNull: (T1, T2) -> Unit) {
    if (value1 != null && value2 != null) {
        bothNotNull(value1, value2)
    }
}
