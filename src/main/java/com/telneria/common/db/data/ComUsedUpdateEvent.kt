/*
 * Reports an item added or removed at a given list position.
 */
package com.telneria.common.db.data

data class ComUsedUpdateEvent(var isAdd: Boolean,//true为添加，false为删除
                              var pos: Int //在列表中的位置
)
