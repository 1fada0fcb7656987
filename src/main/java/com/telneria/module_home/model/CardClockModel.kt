/*
 * Holds a single required name string, and equality compares only that name.
 */
package com.telneria.module_home.model

data class CardClockModel(
    val name: String
)
