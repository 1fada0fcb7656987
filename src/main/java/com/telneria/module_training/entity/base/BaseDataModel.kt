package com.telneria.module_training.entity.base

/**
 * A training answer whose payload is not read as a type: status code (200 for success), message
 * and the raw data.
 */
open class BaseDataModel {
    var code: Int? = null
    var msg: String? = null
    var data: Any? = null
}
