/*
 * One employee to-do item with key, name, integer value and description, all nullable.
 */
package com.telneria.archives.confirm.bean

data class ToDoList(
    val employeeCode: String? = null,
    val itemsKey: String? = null,
    val itemsName: String? = null,
    val itemsValue: Int? = null,
    val itemsDesc: String? = null
)
