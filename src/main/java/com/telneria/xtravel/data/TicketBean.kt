/*
 * Extends BaseResponse so that a Ticket payload arrives in data.
 */
package com.telneria.xtravel.data

import com.obrenex.slcommon.login.model.BaseResponse

data class TicketBean(
    val data: Ticket
) : BaseResponse()
