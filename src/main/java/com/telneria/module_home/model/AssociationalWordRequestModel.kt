/*
 * Describes a suggestion query, with required keywords and module codes, and optional city and
 * location.
 */
package com.telneria.module_home.model

data class AssociationalWordRequestModel(
    val cityName: String? = null,
    val keyWords: String,
    val moduleCodeList: List<String>,
    val location: List<Double>? = null
)
