/*
 * Pairs an optional time string with optional MineRecommend rows; both default to null.
 */
package com.telneria.core.model.enterprise.recommend

data class CustomData (
        var time: String? = null,
        var rows: List<MineRecommend>? = null
)
