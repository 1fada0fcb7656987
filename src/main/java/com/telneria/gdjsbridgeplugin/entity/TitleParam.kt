/*
 * Carries a single non-null title string, with no default value.
 */
package com.telneria.gdjsbridgeplugin.entity

data class TitleParam(
    val title: String
)
