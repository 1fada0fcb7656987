/*
 * Holds one insured-site project: audit fields, accuracy settings for total, company and personal
 * amounts, and a minimum base. Every property is nullable and defaults to null, so any subset may
 * be given.
 */
package com.telneria.social.model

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
