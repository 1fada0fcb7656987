/*
 * Carries a partner detail bean plus its phone, status, company and owner fields, passing name and
 * id to BaseInstanceBean; only partnerType is non-null, defaulting to "0".
 */
package com.telneria.xxf.mainFunctionModule.partner.entry

import com.telneria.xxf.mainFunctionModule.entry.BaseInstanceBean

class PartnerDetailsInstanceBean(
    var bean: AppPartnerGetPartnerDetailItem.Bean? = null,
    var phoneNum:String? = "",
    var fixPhoneNum:String? = "",
    var followStatus:String? = "",
    var companyName:String? = "",
    var custCompanyId:String? = "",
    var partnerCode:String? = "",
    var partnerType:String = "0",
    var responsiblePersonId:String? = "",
    name: String? = "",
    id: String? = ""
) : BaseInstanceBean(
    id = id,
    name = name
) {}
