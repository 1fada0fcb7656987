package com.telneria.core.plugin.cityselector.entity

/** A city of the picker's list with its province and the letter it is sorted under. */
class Citys {
    var id: Long = 0
    var name: String? = null
    var provinceCode: Long = 0
    var provinceName: String? = null
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var sortLetters: String? = null
    var char: String? = null
}
