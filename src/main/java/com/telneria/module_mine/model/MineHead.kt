package com.telneria.module_mine.model

/**
 * 我的头部
 */
data class MineHead(
    // 昵称
    var name: String = "",
    // 所有
    var all: String = "",
)
