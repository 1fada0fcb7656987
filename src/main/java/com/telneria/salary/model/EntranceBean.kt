/*
 * Mutable pair of an optional number and name, both null by default.
 */
package com.telneria.salary.model

data class EntranceBean(
        var number:Int?=null,
        var name:String?=null
)
