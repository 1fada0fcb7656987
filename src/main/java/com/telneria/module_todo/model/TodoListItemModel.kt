package com.telneria.module_todo.model

/**
 * Both properties are var, so changing one changes equality and hashCode.
 */
data class TodoListItemModel(
    var address: String,
    var city: String,
)
