package com.telneria.archives.bean

/**
 * The day's and the month's attendance ranking.
 */
data class HomeBean(
    val code: Int = 0,
    val message: String? = null,
    val data: Data? = null
) {
    data class Data(
        val dayList: MutableList<Day>? = null,
        val monthList: MutableList<Month>? = null
    )
}
