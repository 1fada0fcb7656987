/*
 * Pairs a search keyword with an integer position.
 */
package com.telneria.module_home.model

data class SearchEventModel(
    val keyword: String,
    val position: Int
)
