/*
 * Holds a user's profile, company, department and role data, with every field optional so partial
 * payloads still construct.
 */
package com.telneria.social.model

/**
 * postCode and serviceType are typed Any, so readers must check their runtime type before use, and
 * roleCodes and roleNames are kept as separate nullable lists.
 */
data class UserInfoBean(
    val companyCode: String? = null,
    val companyLogo: String? = null,
    val companyName: String? = null,
    val deptCode: String? = null,
    val deptName: String? = null,
    val email: String? = null,
    val employeeCode: String? = null,
    val employeePhoto: String? = null,
    val mobileNumber: String? = null,
    val name: String? = null,
    val nickName: String? = null,
    val positionName: String? = null,
    val postCode: Any? = null,
    val roleCodes: List<String>? = null,
    val roleNames: List<String>? = null,
    val serviceType: Any? = null,
    val userCode: String? = null,
    val userLogoUrl: String? = null
)
