package com.telneria.archives.confirm.bean

/**
 * charString can be reassigned after construction; the others
 * cannot.
 */
data class ManagerList(
    val employeeName: String? = null,
    val positionName: String? = null,
    val appPhoto: String? = null,
    val pinyinName: String? = null,
    var charString: String? = null,
    val firstLetter: String? = null
)
