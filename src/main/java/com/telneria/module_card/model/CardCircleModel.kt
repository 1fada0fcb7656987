/*
 * Holds CardCircleDetails entries in a list that, unlike its siblings', is non-null.
 */
package com.telneria.module_card.model

data class CardCircleModel(
    var listCircle : List<CardCircleDetails>
)
