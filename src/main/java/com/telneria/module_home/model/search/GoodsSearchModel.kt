/*
 * Goods search page with string paging counts, a nullable result list and businessApplyUrl
 * defaulting to empty.
 */
package com.telneria.module_home.model.search

import com.telneria.module_home.model.SearchDataModel

data class GoodsSearchModel(
    val pageSize: String,
    val total: String,
    val pages: String,
    val dataList: List<SearchDataModel>?,
    val businessApplyUrl: String = ""
)
