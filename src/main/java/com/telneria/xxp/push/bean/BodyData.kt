/*
 * Notification text parts; only text is non-nullable.
 */
package com.telneria.xxp.push.bean

data class BodyData(
    val after_open : String?,
    val ticker : String?,
    val title : String?,
    val text : String
)
