/*
 * Holds three required non-null strings, unlike the nullable models beside it.
 */
package com.telneria.module_training.entity.course

data class ContributorModel1(
    val name: String,
    val number: String,
    val img: String
)
