package com.telneria.archives.confirm.bean

/**
 * employeeName, charString and firstLetter can be reassigned after construction; the others
 * cannot.
 */
data class ManagerList(
    var employeeName: String? = null,
    val positionName: String? = null,
    val appPhoto: String? = null,
    val pinyinName: String? = null,
    var charString: String? = null,
    var firstLetter: String? = null
)
