/*
 * Carries day, visitor and share statistics, all as nullable strings rather than numbers.
 */
package com.telneria.common.model

data class StatisticsDataModel(
    val days: String?,
    val visitorCount: String?,
    val shareCount: String?
)
