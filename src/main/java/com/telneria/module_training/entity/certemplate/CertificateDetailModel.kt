/*
 * Holds one certificate record as an immutable data class. Every field is nullable and defaults to
 * null, so an instance can be built from any subset of fields, even none. Equality and copy cover
 * all fields.
 */
package com.telneria.module_training.entity.certemplate

/**
 * Fields typed Any? have no fixed type, so readers must check the runtime type before use. Time
 * values are kept as String or Any?, not parsed dates.
 */
data class CertificateDetailModel(
    val backgroundPic: String? = null,
    val certificateCount: Any? = null,
    val certificateName: String? = null,
    val certificatePic: Any? = null,
    val certificationBody: String? = null,
    val companyId: String? = null,
    val createBy: String? = null,
    val certificateRemark: String? = null,
    val createTime: Any? = null,
    val delFlag: Int? = null,
    val departmentId: String? = null,
    val departmentName: String? = null,
    val expireTime: String? = null,
    val getTime: String? = null,
    val id: Int? = null,
    val jobNumber: Any? = null,
    val number: Int? = null,
    val positionId: String? = null,
    val positionName: String? = null,
    val sn: String? = null,
    val sourceType: Any? = null,
    val staffId: String? = null,
    val status: Int? = null,
    val templateId: Int? = null,
    val updateBy: String? = null,
    val updateTime: Any? = null,
    val userId: String? = null,
    val userName: String? = null
)
