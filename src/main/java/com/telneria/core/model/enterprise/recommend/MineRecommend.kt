/*
 * Holds one recommendation record; every field is nullable and defaults to null, so
 * MineRecommend() builds an empty one.
 */
package com.telneria.core.model.enterprise.recommend

data class MineRecommend (

        var bonus: Double? = null,
        var bonusStatus: Int? = null,
        var id: Long? = null,
        var createTime: String? = null,
        var recommendSuccess: Int? = null,
        var seekerName: String? = null
)
