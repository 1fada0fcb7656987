package com.telneria.xxf.mainFunctionModule.customer.entry

import java.io.Serializable

/**
 * An entry of a list's title pop-up (which records the list shows): id, name, whether it is the
 * chosen one, and the data range it stands for (type).
 */
open class TitleListPopupWindowItem(
    var id: String? = "",
    var name: String? = "",
    var isSelect: Boolean = false,
    var type: String = ""
) : Serializable {
    /** The value the entry stands for where a list keeps one besides its type (the pool lists). */
    var value: String? = ""

    constructor(id: String?, name: String?, value: String?, isSelect: Boolean, type: String) : this(id, name, isSelect, type) {
        this.value = value
    }
}
