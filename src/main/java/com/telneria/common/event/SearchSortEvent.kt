package com.telneria.common.event

/** The sort a search tab chose ("search_sort"); position is the tab. */
class SearchSortEvent(var position: Int, var sortTitle: String)
