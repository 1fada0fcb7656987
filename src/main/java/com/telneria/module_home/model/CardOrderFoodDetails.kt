/*
 * Holds one food entry: an integer image value that defaults to zero, plus three text fields that
 * default to empty.
 */
package com.telneria.module_home.model

data class CardOrderFoodDetails(
    var GoodsImg: Int = 0,
    var goodsName: String = "",
    var price: String = "",
    var pricePass: String = ""
)
