/*
 * One attendance detail group: a type, its name and time entries, and a mutable show flag.
 */
package com.telneria.archives.confirm.bean

data class Datas(
    //是否显示
    var isShow: Boolean = false,
    val type: String? = null,
    val listData: List<Listdata>? = null
)
