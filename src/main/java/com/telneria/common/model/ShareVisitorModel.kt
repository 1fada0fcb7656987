/*
 * One visitor's reading record; nickname, image URL and source may be null, everything else is
 * required.
 */
package com.telneria.common.model

data class ShareVisitorModel(
    val nickname: String?,
    val headImgUrl: String?,
    val readCount: Int,
    val readDuration: Long,
    val relationLevel:Int,
    val fromSource: String?,
    val updateTime: String
)
