/*
 * Immutable model that carries a travel card's single non-null name.
 */
package com.telneria.module_home.model

data class CardTravelModel(
    val name: String
)
