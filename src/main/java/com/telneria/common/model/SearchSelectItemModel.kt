/*
 * Selectable option with a title and an id, with isSelected defaulting to false.
 */
package com.telneria.common.model

data class SearchSelectItemModel(var title: String,var id: String,var isSelected: Boolean = false)
