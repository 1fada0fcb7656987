/*
 * Wraps the list of CardApplySaleItem rows; lists may be null.
 */
package com.telneria.module_card.model

data class CardApplySaleModel(
    var lists: List<CardApplySaleItem>?,
)
