/*
 * Groups eight mutable, non-null string fields of ticket context: company, order number, source,
 * phone, business index, app version and channel. Callers must supply every field, because none
 * has a default.
 */
package com.telneria.common.db.data

data class TicketParameters(
        var companyId:String,
        var orderSn:String,
        var from:String,
        var phoneNumber:String,
        var companyName: String,
        var businessIndex: String,
        var versionName: String,
        var channel:String,
)
