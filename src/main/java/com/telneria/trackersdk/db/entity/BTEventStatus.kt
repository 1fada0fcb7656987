/*
 * Pairs an event id with a status value for status updates.
 */
package com.telneria.trackersdk.db.entity

data class BTEventStatus(
    var id: Int = 0,
    var status: Int = 0
)
