/*
 * Holds one social security record: audit fields, an insured site and location code, a project
 * name, three accuracy values and a minimum base.
 */
package com.telneria.salary.model

/**
 * Every field defaults to null, so a record can be built from partial data; remark and keyword
 * accept values of any type.
 */
data class SocialSecurity(
    val id: Int? = null,
    val enable: Int? = null,
    val remark: Any? = null,
    val createBy: String? = null,
    val createTime: Long? = null,
    val updateBy: String? = null,
    val updateTime: Long? = null,
    val keyword: Any? = null,
    val insuredSiteId: Int? = null,
    val insuredLocationCode: Int? = null,
    val projectName: String? = null,
    val totalComputationalAccuracy: Int? = null,
    val companyComputationalAccuracy: Int? = null,
    val personlComputationalAccuracy: Int? = null,
    val minimumBase: Int? = null
)
