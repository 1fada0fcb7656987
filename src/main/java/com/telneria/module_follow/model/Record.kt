/*
 * Plain value type for one posted entry, with equals, hashCode and copy generated from all eight
 * fields.
 */
package com.telneria.module_follow.model

data class Record(val avatar: String,
                  val commentCount: Int,
                  val content: String,
                  val createTime: Long,
                  val statusDescription: String,
                  val thumbsCount: Int,
                  val title: String,
                  val userName: String)
