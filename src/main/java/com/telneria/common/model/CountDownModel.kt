/*
 * Wraps one mutable Long time that holders can update in place.
 */
package com.telneria.common.model

data class CountDownModel (
    var time:Long
)
