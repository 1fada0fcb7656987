/*
 * Models a node in a category tree, where each node lists its child categories.
 */
package com.telneria.core.model.common

data class PositionCategoryModel(
    val content: String,
    val enName: String,
    val id: Long,
    val isEnabled: Int,
    val name: String,
    val parentId: Long,
    val parentName: String,
    var children:List<PositionCategoryModel>
){
    /**
     * Lives outside the constructor, so equals and copy ignore it.
     */
    open var isSelected: Boolean=false
}
