/*
 * An immutable data holder for a single name string, compared by value.
 */
package com.telneria.module_card.model

data class CardPlayModel(
    val name :String
)
