/*
 * Immutable value holder pairing seekerId and phone with three integer fields.
 */
package com.telneria.core.model

data class SelectStatus(
    val isChangePhone: Int,
    val isFavorite: Int,
    val tag: Int,
    val seekerId: String,
    val phone: String
)
