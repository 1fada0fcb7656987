/*
 * One name and time entry in a Datas group's list.
 */
package com.telneria.archives.confirm.bean

data class Listdata(
    val name: String? = null,
    val time: String? = null
)
