/*
 * Holds a schedule card's mutable list of CardScheduleDetails entries.
 */
package com.telneria.module_home.model

data class CardScheduleModel(
    var listNews:List<CardScheduleDetails>

)
