/*
 * Holds one schedule entry: an integer img that defaults to zero, plus three text fields that
 * default to empty.
 */
package com.telneria.module_home.model

data class CardScheduleDetails(
    var img: Int = 0,
    var time: String = "",
    var details: String = "",
    var address: String = ""
)
