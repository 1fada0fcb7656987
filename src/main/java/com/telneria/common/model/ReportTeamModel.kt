/*
 * Carries one report team's fields as a mutable data class; only id and name are non-null, so
 * every other field may be absent.
 */
package com.telneria.common.model

data class ReportTeamModel(
    var id: String,
    var name: String,
    var leaderUserId: String?,
    var groupId: String?,
    var leaderUserName: String?,
    var reportType: String?,
    var createTime: String?,
    var updateTime: String?,
    var compId: String?,
    var isDelete: Int?,
    var defaultTeam: Int?,
    var teamType: Int?,
    var syncIm: Int?,
    var taskDescContent: String?,
    var isApply: Int?,
    var countUser: Int?,
    var pageNum: Int?,
    var pageSize: Int?,
    var isManager: Int?,
    var isAdmin: Int?,
)
