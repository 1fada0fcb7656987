package com.telneria.xxf.mainFunctionModule.entry

import java.io.Serializable

/**
 * The object a list or page is opened for: its kind (type: "customer", "contact", "business" ...)
 * and id, whether lists show what is related to it (associatedStatus true) or what is not yet,
 * and its teams; besides, whichever of its related objects the opening page knows (customer,
 * opportunity, contact, partner, detail, contract module and account, flow node).
 */
open class RequestAssociatedBean(
    var type: String? = "",
    var id: String? = "",
    var associatedStatus: Boolean? = null,
    var teamId: ArrayList<String>? = null,
    var teamIds: ArrayList<String>? = null,
    var name: String? = "",
    var typeId: String? = "",
    var typeName: String? = "",
    var typeString: String? = "",
    var relatedId: String? = "",
    var relatedName: String? = "",
    var customerId: String? = "",
    var customerName: String? = "",
    var customerIdName: String? = "",
    var isCustomerIsJurisdiction: Boolean = false,
    var businessId: String? = "",
    var businessIdName: String? = "",
    var businessTeamId: ArrayList<String>? = null,
    var businessOpportunitiesId: String? = "",
    var businessOpportunitiesName: String? = "",
    var contactId: String? = "",
    var contactName: String? = "",
    var partnerId: String? = "",
    var partnerName: String? = "",
    var responsiblePersonId: String? = "",
    var workbenchType: String? = "",
    var chooseDetail: Boolean = false,
    var chooseDetailId: String? = "",
    var needAll: Boolean = false,
    var objectId: String? = "",
    var objectType: String? = "",
    var objectName: String? = "",
    var relevantObjectCode: String? = "",
    var parentObjectId: String? = "",
    var parentObjectName: String? = "",
    var flowNodeCode: String? = "",
    var flowNodeInstanceName: String? = "",
    var module: String? = "",
    var orderId: String? = "",
    var mIsGetData: Boolean = false,
    var mAccountBeanTeamId: ArrayList<String>? = null,
    var mAccountBeanId: String? = "",
    var mAccountName: String? = ""
) : Serializable
