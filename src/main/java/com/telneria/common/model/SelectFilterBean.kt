/*
 * Mutable filter option made of string fields, with isSelected starting as false.
 */
package com.telneria.common.model

data class SelectFilterBean (
    var default : String,
    var name : String,
    var type : String,
    var value : String,
    var isSelected: Boolean = false
)
