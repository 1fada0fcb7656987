/*
 * Named area with optional child areas; as a data class, equality uses only name and id.
 */
package com.telneria.core.model.enterprise

data class AreaModel(
    var name: String,
    var id: Int
    ) {
    var childList: List<AreaModel>? = null
    var isSelected:Boolean = false

    override fun toString(): String {
        return "AreaModel(name='$name', id=$id, isSelected=$isSelected)"
    }
}
