package com.telneria.salary.model

/**
 *  * 社保列表
 */
data class InsuredBean(
        var number: String? = null,
        var name: String? = null,
        var isCheck: Boolean? = false)
