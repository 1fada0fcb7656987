/*
 * Holds one page of ModuleInfoList entries together with the counters pageNum, pages, row and
 * total.
 */
package com.telneria.module_mine.model

data class OrderModel(
    val list: List<ModuleInfoList>,
    val pageNum: Int,
    val pages: Int,
    val row: Int,
    val total: Int
)
