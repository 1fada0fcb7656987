/*
 * Groups one module's metadata, three URLs and its ShopDataModel list; totalCount is stored as a
 * String, not a number.
 */
package com.telneria.module_home.model

data class WordsDataModel(
    val moduleId: String,
    val moduleName: String,
    val totalCount: String,
    val order: Int,
    val banquetUrl: String,
    val businessApplyUrl: String,
    val lifeUrl: String,
    val dataList: List<ShopDataModel>
)
