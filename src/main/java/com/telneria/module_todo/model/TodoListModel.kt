package com.telneria.module_todo.model

data class TodoListModel(
    var mList: List<TodoListItemModel>?,
    val img: String,
    val name: String,
    val type: String,
    val time: String,
) {
    /**
     * These body properties are left out of equals, hashCode and copy.
     */
    var isSelect: Boolean = false
    var isEdit: Boolean = false
    var selectable: Boolean = true
}
