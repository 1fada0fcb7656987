/*
 * Carries one quota entry's name, price, status and quota amounts as plain strings for display.
 */
package com.telneria.module_card.model

/**
 * All fields default to null, so partial data still constructs.
 */
data class QuotaItemContent(
    val name: String? = null,
    val price: String? = null,
    val adjustQuota: String? = null,//调账额度
    val status: String? = null,
    val diff: String? = null,
    val avatar: String? = null,
    val sort: String? = null,
    val pageNum: String? = null,
    val quotaTypeName: String? = null,
    val total: String? = null,//总共
    val row: String? = null,//信控额度
    val available: String? = null//可用额度
)
