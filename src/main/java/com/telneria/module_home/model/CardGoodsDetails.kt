/*
 * Holds one goods entry: an integer image value that defaults to zero, plus four text fields that
 * default to empty.
 */
package com.telneria.module_home.model

data class CardGoodsDetails(
    var GoodsImg: Int = 0,
    var goodsName: String = "",
    var price: String = "",
    var shop: String = "",
    var carriage: String = ""
)
