/*
 * Immutable result holding a code, message, success flag and type, with its data field declared as
 * Void.
 */
package com.telneria.salary.model

data class ViewPayslipResult(
        val code: Int,
        val message: String,
        val data: Void,
        val success: Boolean,
        val type: String
)
