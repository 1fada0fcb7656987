package com.telneria.module_training.entity.base

/**
 * A training answer: status code (200 for success), message and the typed payload.
 */
open class TrainBaseModel<T> {
    var code: Int? = null
    var msg: String? = null
    var data: T? = null
}
