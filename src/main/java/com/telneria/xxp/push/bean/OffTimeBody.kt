/*
 * Mutable off-time text parts; unlike BodyData, text may be null.
 */
package com.telneria.xxp.push.bean

data class OffTimeBody(
    var after_open: String?,
    var ticker: String?,
    var title: String?,
    var text: String?
)
