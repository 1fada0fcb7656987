/*
 * Pairs two Int fields, defaulting to zero, with title and label strings.
 */
package com.telneria.module_card.model

data class CardCircleDetails(
    var img :Int = 0,
    var headImg :Int = 0,
    var title :String = "",
    var label :String = ""
)
