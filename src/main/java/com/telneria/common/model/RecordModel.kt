/*
 * Holds one immutable article record; implementing Serializable lets the whole value pass through
 * Java object serialization.
 */
package com.telneria.common.model

import java.io.Serializable

data class RecordModel(
    val id: Int,
    val title: String?,
    val icon: String?,
    val iconType: Int,
    val source: String,
    val releaseTime: String,
    val articleUrl: String?,
    val articleContent: String,
    val createTime: String,
    val updateTime: String,
    val articleId: Int,
) : Serializable
