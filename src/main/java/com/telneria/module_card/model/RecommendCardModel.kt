/*
 * Pairs a list of recommended cards with its page number.
 */
package com.telneria.module_card.model

data class RecommendCardModel (val cards: List<CardListModel>,val page:Int)
