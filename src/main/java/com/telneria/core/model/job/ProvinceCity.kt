/*
 * Province-level region whose nullable children list holds its City entries and stays null until
 * assigned; coordinates default to zero.
 */
package com.telneria.core.model.job

/**
 * 省市关联数据
 */
class ProvinceCity {

    var children: List<City>? = null
    var id: Long = 0
    var level: Int = 0
    var parentId: Int = 0
    var latitude: Number = 0
    var longitude: Number = 0
    var name: String = ""
    var sname: String = ""

}
