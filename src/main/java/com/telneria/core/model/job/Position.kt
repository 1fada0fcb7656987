/*
 * Position category whose nullable children list holds Positions entries and stays null until
 * assigned.
 */
package com.telneria.core.model.job

/**
 * 岗位
 */
class Position {

    var children: List<Positions>? = null
    var id: Long = 0
    var parentId: Int = 0
    var enName: String = ""
    var name: String = ""

}
