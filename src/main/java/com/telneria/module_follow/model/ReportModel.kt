/*
 * Groups six report counters with a mutable list of report items that callers can change in place.
 */
package com.telneria.module_follow.model

data class ReportModel(val waitMyReport: Int,
                       val submitReport: Int,
                       val waitReport: Int,
                       val likeCount: Int,
                       val countReport: Int,
                       val submitMyReport: Int,
                       val reportData: MutableList<ReportDateModel>)
