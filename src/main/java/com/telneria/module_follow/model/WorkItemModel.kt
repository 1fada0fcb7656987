/*
 * Groups optional approve, attendance and report models, each null until assigned.
 */
package com.telneria.module_follow.model

class WorkItemModel {
    var approve: ApproveModel?=null
    var attendance: AttendanceModel?=null
    var report: ReportModel?=null
}
