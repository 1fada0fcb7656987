/*
 * Immutable pair of token and refreshToken strings; data-class equality compares both.
 */
package com.telneria.module_mine.model

data class UpdateCompanyModel(
    val token: String,
    val refreshToken: String,
)
