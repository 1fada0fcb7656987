package com.telneria.module_home.model.search

/**
 * Two optional links carried as otherData on a work search page; either may be null.
 */
data class WorkOtherData(
    val approvalUrl: String?,
    val reportUrl: String?
)
