/*
 * Groups quota items, an optional Reference and a required ExtendMap.
 */
package com.telneria.module_card.model

data class ExtentInfo(
    val quotaTypeList: List<QuotaItemContent>,
    val reference: Reference?,
    val extendMap: ExtendMap
)
