/*
 * Carries one staff member's placement in a bloc, company, department and position; equality,
 * hashing and copy cover every constructor property.
 */
package com.telneria.common.model

/**
 * Four fields typed Any accept any non-null value; only staffOpenId and openId may be null, and
 * both default to an empty string.
 */
data class CompanyModel(
    val blocId: String,
    val blocName: String,
    val companyOpenId: String,
    val staffOpenId: String? = "",
    val openId: String? = "",
    val companyId: String,
    val companyName: String,
    val conversionDate: Any,
    val dateLeft: Any,
    val departmentId: String,
    val departmentName: String,
    val employmentDateStr: String,
    val isGroup: Int,
    val isMainCompany: Int,
    val jobNumber: Any,
    val parentId: String,
    val positionId: String,
    val positionName: String,
    val staffFrom: String,
    val staffId: String,
    val status: Int,
    val workPlace: Any,
    val type: Int
)
