/*
 * Wraps a list of CardOrderFoodDetails that has no default, so every caller must pass it.
 */
package com.telneria.module_home.model

data class CardOrderFoodModel(
    var listGoods: List<CardOrderFoodDetails>
)
