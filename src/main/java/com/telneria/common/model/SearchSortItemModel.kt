/*
 * Sort option whose isSelected flag has no default and must be given.
 */
package com.telneria.common.model

data class SearchSortItemModel(var title: String,var isSelected: Boolean)
