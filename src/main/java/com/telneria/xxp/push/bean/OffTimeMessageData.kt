/*
 * Holds extra and body directly, without wrapper entities; msg_id is required.
 */
package com.telneria.xxp.push.bean

data class OffTimeMessageData(
    var display_type: String?,
    var extra: OffTimeExtraData?,
    var body: OffTimeBody?,
    var msg_id: String
)
