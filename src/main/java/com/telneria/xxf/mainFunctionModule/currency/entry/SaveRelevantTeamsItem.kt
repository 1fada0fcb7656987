package com.telneria.xxf.mainFunctionModule.currency.entry

import java.io.Serializable

/** A team member row sent when a related team is saved (isDefault 1: the row is removed). */
open class SaveRelevantTeamsItem(
    var id: String? = "",
    var userId: String? = "",
    var relevantRelationshipId: String? = "",
    var isDefault: Int = 0,
    var permission: String? = "",
    var primaryCrmEntityId: String? = "",
    var postId: String? = "",
    var plateBox: String? = "",
    var deptName: String? = "",
    var officePhone: String? = "",
    var postName: String? = "",
    var teamRole: String? = "",
    var phone: String? = "",
    var name: String? = ""
) : Serializable
