/*
 * Pairs a company id with a channel as one immutable value.
 */
package com.telneria.common.model

data class Parameter(
    val companyId: String,
    val channel: String
)
