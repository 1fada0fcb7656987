package com.telneria.module_mine.model

/**
 *    desc   : 内容数据模型
 */
data class DraftContentDataModel(val icon: Int, val title: String, val time: String)
