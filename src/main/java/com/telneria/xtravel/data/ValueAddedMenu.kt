package com.telneria.xtravel.data

/** A value-added service of the travel page's menu: its icon, its type and the address a tap opens. */
data class ValueAddedMenu(val icon: Int, val type: String, val url: String)
