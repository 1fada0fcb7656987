/*
 * Immutable value holding one company identifier string, with generated equality and copy.
 */
package com.telneria.module_approve.model

data class ATParameters(
    val companyId: String
)
