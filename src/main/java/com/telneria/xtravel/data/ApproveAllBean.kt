package com.telneria.xtravel.data

/** One reimbursement of "my approvals": the form's id and its type (1 or 2). */
data class ApproveAllBean(
    val expenseId: String?,
    val postType: Int?
)
