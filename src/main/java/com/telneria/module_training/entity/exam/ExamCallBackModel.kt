/*
 * Holds three non-null strings: a creation time, a name and a use time.
 */
package com.telneria.module_training.entity.exam

data class ExamCallBackModel(val createTime: String, val name: String, val useTime: String)
