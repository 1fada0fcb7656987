/*
 * Groups a module's ModuleInfo entries with its card name, type and icon.
 */
package com.telneria.module_mine.model

data class ModuleInfoList(
    val cardName: String,
    val cardType: String,
    val moduleId: Int,
    val moduleInfo: List<ModuleInfo>,
    val moduleTypeNo: Int,
    val icon: String
)
