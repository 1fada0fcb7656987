/*
 * Carries one boolean named val, backtick-escaped because val is a keyword.
 */
package com.telneria.gdjsbridgeplugin.entity

data class ForbidParam(
    val `val`: Boolean
)
