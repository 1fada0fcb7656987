/*
 * Value pair of a Double bonus and an Int status.
 */
package com.telneria.core.model.job

data class PositionRecommendPersonVo(var bonus: Double, var status: Int)
