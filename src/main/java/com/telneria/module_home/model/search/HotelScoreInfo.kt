/*
 * Pairs a hotel's average score, held as a Double, with its review count as an Int.
 */
package com.telneria.module_home.model.search

data class HotelScoreInfo(
    val hotelScoreAvg: Double,//酒店总分
    val ctripCommentNum: Int//携程总点评数
)
