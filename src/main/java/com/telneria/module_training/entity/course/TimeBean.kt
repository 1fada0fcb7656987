/*
 * Mutable holder of two nullable labels plus an isCheck flag that starts false.
 */
package com.telneria.module_training.entity.course

data class TimeBean(
    var chinese:String? = null,
    var english:String? = null,
    var isCheck:Boolean = false,
)
