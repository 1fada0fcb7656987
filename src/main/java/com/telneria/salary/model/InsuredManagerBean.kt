package com.telneria.salary.model

/**
 *  * 社保列表
 */
data class InsuredManagerBean(
        var name: String? = null,
        var number: String? = null,
        var status: String? = null,
        var time: String? = null)
