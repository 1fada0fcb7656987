/*
 * Holds three mutable String-to-String maps for theme, brand and facility; as a data class,
 * instances compare by map contents.
 */
package com.telneria.common.model

data class SelectHotelModel(
    var theme:MutableMap<String,String>,
    var brand:MutableMap<String,String>,
    var facility:MutableMap<String,String>
)
