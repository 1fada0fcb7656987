/*
 * Holds three Double bonus figures and one Int success count, each nullable and defaulting to
 * null.
 */
package com.telneria.core.model.enterprise.recommend

data class MineRecommendHeader (

        val receivBonusCount: Double? = null,
        val receivableBonusCount: Double? = null,
        val recommendSuccessCount: Int? = null,
        val toReceivBonusCount: Double? = null
)
