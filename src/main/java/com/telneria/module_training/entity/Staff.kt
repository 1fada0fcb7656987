/*
 * Holds a staff record as an immutable data class of strings, an Int flag, non-null Any values and
 * a nested Params.
 */
package com.telneria.module_training.entity

/**
 * Params keeps Object identity equality, so two Staff values compare equal only when they share
 * one Params instance.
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
    val departmentName:String,
    val companyName:String
)
