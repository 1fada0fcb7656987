package com.telneria.core.model.enterprise

/**
 * 普通item 一行Text+value
 */
data class NormalItem(var title: String? = null, var content: String? = null, var type: Int = 0)
