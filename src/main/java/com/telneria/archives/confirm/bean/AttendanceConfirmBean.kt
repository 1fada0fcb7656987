/*
 * Response wrapper with status code, type, message and one page of confirmation data.
 */
package com.telneria.archives.confirm.bean

data class AttendanceConfirmBean(
    val code: Int? = null,
    val type: String? = null,
    val message: String? = null,
    val `data`: Data? = null
)
