/*
 * Mutable holder whose fields are all nullable and default to null, so SelectBean() is valid.
 */
package com.telneria.module_training.entity.course

data class SelectBean(
    var type: Int? = null,
    var id: Int? = null,
    var name: String? = null,
    var english: String? = null,
)
