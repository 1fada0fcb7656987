/*
 * Groups selectable options under a title, with its own isSelected flag defaulting to false.
 */
package com.telneria.common.model

data class SearchSelectTitleItemModel(var title: String,var listData: List<SearchSelectItemModel>,var isSelected: Boolean = false)
