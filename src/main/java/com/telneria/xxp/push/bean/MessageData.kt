/*
 * Top-level push message whose nameValuePairs holds a nullable NameValue.
 */
package com.telneria.xxp.push.bean

data class MessageData(
    var nameValuePairs: NameValue?
)
