/*
 * Wraps a list of CardNewsDetails entries, and the list reference can be reassigned.
 */
package com.telneria.module_card.model

data class CardNewsModel(
    var listNews : List<CardNewsDetails>
)
