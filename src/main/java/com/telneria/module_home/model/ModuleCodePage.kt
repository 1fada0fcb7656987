/*
 * Pairs a module code with a page number and page size, compared by value as a data class.
 */
package com.telneria.module_home.model

data class ModuleCodePage(
    val moduleCode: String,
    val page: Int,
    val pageSize: Int
) {
}
