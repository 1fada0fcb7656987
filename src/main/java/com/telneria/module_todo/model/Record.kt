/*
 * Immutable data class for one approval task: applicant, department and job, process instance,
 * task and template ids, flow state and display fields.
 */
package com.telneria.module_todo.model

/**
 * Every property is a non-null constructor val, so equals, hashCode and copy use all of them;
 * partContents is a nested list of strings.
 */
data class Record(
    /** 申请人 */
    val applyPeople: String,
    val applyPeopleId: String,
    /** 申请人部门 */
    val applyUserDept: String,
    /** 申请人职位 */
    val applyUserJob: String,
    val assignee: String,
    val auditItemName: String,
    val businessKey: String,
    /** 流程状态 */
    val flowState: String,
    val isManual: Boolean,
    val isNeedParam: Int,
    val isOstNavigation: Int,
    val manual: Boolean,
    val modelId: String,
    val name: String,
    val ostNavigationColor: String,
    val partContent: String,
    val partContents: List<List<String>>,
    /** 实例ID */
    val processInstanceId: String,
    /** 启动公司名称 */
    val startCompName: String,
    /** 启动时间 */
    val startTime: Long,
    val state: String,
    val sysUserId: String,
    val taskId: String,
    val templateId: String,
    val turnAppointLink: Int,
    val turnAudit: Int,
    val type: String,
)
