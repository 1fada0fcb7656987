package com.telneria.core.base.model

/** A recruiting answer: status code (200 for success), message and the typed payload. */
open class RecruitBaseModel<T> {
    var code: Int = 0
    var msg: String? = null
    var data: T? = null
}
