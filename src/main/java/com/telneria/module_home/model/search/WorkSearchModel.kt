/*
 * Work search page with string paging fields, a nullable result list and a nullable set of extra
 * links.
 */
package com.telneria.module_home.model.search

import com.telneria.module_home.model.SearchDataModel

data class WorkSearchModel(
    val pageFrom: String,
    val pageNo: String,
    val pageSize: String,
    val total: String,
    val data: List<SearchDataModel>?,
    val otherData: WorkOtherData?
)
