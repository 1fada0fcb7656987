package com.telneria.archives.confirm.bean

import java.util.ArrayList

/**
 * 考勤确认bean
 */
data class Data(
    val size: Int? = null,
    val pages: Int? = null,
    val current: Int? = null,
    val records: ArrayList<Record>? = null
)
