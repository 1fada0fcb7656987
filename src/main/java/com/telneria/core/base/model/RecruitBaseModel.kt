package com.telneria.core.base.model

/** A recruiting answer: status code (200 for success), message, the typed payload or a page of rows. */
open class RecruitBaseModel<T> {
    var code: Int = 0
    var msg: String? = null
    var data: T? = null
    var rows: List<T>? = null
}
