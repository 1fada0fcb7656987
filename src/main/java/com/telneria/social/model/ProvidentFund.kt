/*
 * Describes one insurance type for an insured location: the calculation accuracy for the total,
 * company and personal amounts, a minimum base, flags, and audit fields. Every field is nullable
 * and defaults to null, so a partial record can still be built.
 */
package com.telneria.social.model

data class ProvidentFund(
    val id: Int? = null, // id
    val insuredLocationId: Int? = null,
    val projectName: String? = null, // 五险种类名称 养老保险 失业保险 医疗保险 公伤保险 生育保险
    val totalComputationalAccuracy: Int? = null,
    val companyComputationalAccuracy: Int? = null,
    val personlComputationalAccuracy: Int? = null,
    val residualBenefit: Int? = null,
    val enabled: Int? = null,
    val enable: Int? = null,
    val createTime: Long? = null,
    val createBy: String? = null, // 创建人
    val updateBy: String? = null, // 更新人
    val updateTime: Long? = null,
    val version: Int? = null,
    val minimumBase: Int? = null,
    val insuredSiteId: Int? = null // 参保地方id
)
