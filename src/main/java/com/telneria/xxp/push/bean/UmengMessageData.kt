/*
 * Mutable data holder for a push message's nullable title and text.
 */
package com.telneria.xxp.push.bean

data class UmengMessageData(
    var title: String?,
    var text: String?,
    var a: MessageData?
)
