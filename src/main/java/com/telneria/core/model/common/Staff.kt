/*
 * Holds one staff member's record as read-only properties: identifiers, company and department
 * names, contact details and sync and audit fields, several of them typed Any.
 */
package com.telneria.core.model.common

/**
 * Every property is non-nullable, so each Any field still rejects null and every argument must be
 * supplied when constructing.
 */
data class Staff(
    val certificateCard: Any,
    val certificateType: Any,
    val companyId: String,
    val createBy: Any,
    val createTime: Any,
    val departmentId: String,
    val gender: Any,
    val isMainCompany: Int,
    val jobNumber: String,
    val params: Params,
    val phoneNumber: String,
    val positionId: Any,
    val positionname: Any,
    val searchValue: Any,
    val staffId: String,
    val syncTime: String,
    val updateBy: Any,
    val updateTime: Any,
    val userName: String,
    val ztOpenid: String,
    val departmentName: String,
    val companyName: String ,
)
