/*
 * Pairs an Int img value with a name, and both have defaults, so no-argument construction works.
 */
package com.telneria.module_home.model

data class CardCommonFunctionModelDetails(
    var img: Int = 0,
    var name:String = ""
)
