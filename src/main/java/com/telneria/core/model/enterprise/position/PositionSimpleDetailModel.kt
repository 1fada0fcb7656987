/*
 * Holds a position's fixed id plus a reassignable name and category id.
 */
package com.telneria.core.model.enterprise.position

data class PositionSimpleDetailModel(
    val id: Long,
    var name: String,
    var positionCategoryId: Long
)
