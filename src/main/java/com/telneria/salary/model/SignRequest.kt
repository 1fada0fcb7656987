/*
 * Pairs a record id with a signing URL; both are required and non-null.
 */
package com.telneria.salary.model

data class SignRequest(
    var id: String,
    var signUrl: String
)
