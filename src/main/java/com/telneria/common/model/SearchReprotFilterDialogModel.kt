/*
 * Mutable holder for filter choices, where every field starts as null to mean unset.
 */
package com.telneria.common.model

class SearchReprotFilterDialogModel {
    var timeContent: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var manageChannel: Int? = null
    var sort: String? = null

    /**
     * A named option with a type and a mutable select flag.
     */
    data class StateBean(
        var name: String,
        var type: String,
        var select: Boolean
    )
}
