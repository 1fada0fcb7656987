package com.telneria.module_mine.model

/**
 *    desc   : 集合
 */
data class FunctionItem(val title: String, val list: MutableList<MineBody>)
