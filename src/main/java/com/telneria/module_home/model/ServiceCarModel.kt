/*
 * Immutable value that holds only a single name.
 */
package com.telneria.module_home.model

data class ServiceCarModel(
    val name : String
)
