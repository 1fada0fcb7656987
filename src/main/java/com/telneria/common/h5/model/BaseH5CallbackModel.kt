package com.telneria.common.h5.model

/** The answer handed back to an H5 page's bridge call: status 1 success, 0 failure. */
open class BaseH5CallbackModel<T> {
    var data: T? = null
    var msg: String? = null
    var status: Int = 0
}
