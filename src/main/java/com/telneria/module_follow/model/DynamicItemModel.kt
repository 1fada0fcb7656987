/*
 * Holds one page of feed cards plus the overall count.
 */
package com.telneria.module_follow.model

data class DynamicItemModel(
    val pageData: MutableList<DynamicPageData>,
    val total: Int//动态总数
)
