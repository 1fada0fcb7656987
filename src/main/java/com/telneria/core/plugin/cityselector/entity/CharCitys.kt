package com.telneria.core.plugin.cityselector.entity

/** A city name with the letter of its section, for the picker's search. */
class CharCitys {
    var id: Long = 0
    var name: String? = null
    var char: String? = null
}
