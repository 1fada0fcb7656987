/*
 * Serializable record of one partner and its company, with every field nullable and defaulting to
 * an empty string.
 */
package com.telneria.xxf.mainFunctionModule.partner.entry

import java.io.Serializable

class AppPartnerSettlementRemoveItem(
    var custCompanyId:String? = "",
    var partnerCode:String? = "",
    var partnerId:String? = "",
    var partnerName:String? = ""
) : Serializable {}
