/*
 * Groups CardApproveItem entries into a single list that may be null.
 */
package com.telneria.module_card.model

data class CardApproveMultiModel(
    var lists : List<CardApproveItem>?
)
