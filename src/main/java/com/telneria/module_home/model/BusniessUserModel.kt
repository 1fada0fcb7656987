/*
 * Pairs a user id with a company id, both required non-null strings.
 */
package com.telneria.module_home.model

data class BusniessUserModel(
    val userId: String,
    val companyId: String
)
