/*
 * Holds one news entry; every field is mutable with a default, so a no-argument constructor
 * exists.
 */
package com.telneria.module_card.model

data class CardNewsDetails(
    var img : Int = 0,
    var title : String = "",
    var name : String = "",
)
