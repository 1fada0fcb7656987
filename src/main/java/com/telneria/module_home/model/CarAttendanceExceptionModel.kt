/*
 * Wraps a reassignable, non-null list of CardExceptionItem entries in a single property.
 */
package com.telneria.module_home.model

data class CarAttendanceExceptionModel(
    var lists: List<CardExceptionItem>
)
