/*
 * Holds a user's avatar, name, phone, ID and create/update audit fields, plus a current type and
 * two integer has- fields.
 */
package com.telneria.core.model.common

data class RoleModel(
    val avatar: String,
    val createBy: String,
    val createTime: String,
    val currentType: Int,
    val name: String,
    val phone: String,
    val updateBy: String,
    val updateTime: String,
    val userId: String,
    val hasBaseInfo:Int,
    val hasJobPreference:Int
)
