/*
 * Wraps one mutable report ticket string in a data class.
 */
package com.telneria.common.db.data

import androidx.annotation.Keep

@Keep
data class TicketForCrm(
  var reportH5Ticket:String
)
