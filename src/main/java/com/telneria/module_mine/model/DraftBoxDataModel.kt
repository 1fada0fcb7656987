package com.telneria.module_mine.model

/**
 *    desc   : 草稿箱数据模型
 */
data class DraftBoxDataModel(val icon: Int, val title: String, val dateTime: String, val content: String, var isSelected: Boolean)
