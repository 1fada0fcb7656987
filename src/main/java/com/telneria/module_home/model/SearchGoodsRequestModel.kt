package com.telneria.module_home.model

/**
 * Body of POST workflow/v2/search/goods: the keyword, the price range, the page, the sort and the
 * brand, channel and delivery-area filters of the shopping search tab.
 */
class SearchGoodsRequestModel {
    var keyWords: String? = null
    var filterMaxPrice: Double? = null
    var filterMinPrice: Double? = null
    var page: Int = 1
    var orderBy: String? = null
    var orderType: Int? = null
    var brandName: String? = null
    var channeId: String? = null
    var area: String? = null
}
