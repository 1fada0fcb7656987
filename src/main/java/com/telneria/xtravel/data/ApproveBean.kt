/*
 * Holds one approval record as nullable values, with equality, hashing, copy and toString
 * generated from every constructor property.
 */
package com.telneria.xtravel.data

/**
 * Only type is a var, so it alone can be changed after construction, and changing it also changes
 * equals and hashCode.
 */
data class ApproveBean(
        var type: Int?,
        val createTime: String?,
        val serialNum: String?,
        val staffId: String?,
        val staffName: String?,
        val expenseId: String?,
        val expenseName: String?,
        val approvalStatus: Int?,
        val approvalStatusEnum: String?,
        val departure: String?,
        val destination: String?,
        val travelTime: String?,
        val approvalName: String?,
        val departmentId: String?,
        val departmentName: String?,
        val operationType: Int?,
        val operationTypeEnum: String?,
        val realPayAmount: String?
)
