/*
 * A leaner category node that nests children of its own type.
 */
package com.telneria.core.model.common

data class PositionCategoryModelChild(
    val enName: String,
    val id: Long,
    val name: String,
    val parentId: Long,
    var children:List<PositionCategoryModelChild>
)
