/*
 * Pairs a title with a description text; both are fixed at construction.
 */
package com.telneria.xtravel.data

data class TrainCabinBean(
    val title: String,
    val desc: String
)
