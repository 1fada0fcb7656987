/*
 * Immutable pair of a value string and its description, compared by both fields.
 */
package com.telneria.salary.model

data class State(
        val value: String,
        val desc: String
        )
