package com.telneria.common.event

/** The price range a goods search tab chose ("search_goods_filter"). */
class SearchGoodsFilterEvents(var position: Int, var lowestPrice: String, var highestPrice: String)
