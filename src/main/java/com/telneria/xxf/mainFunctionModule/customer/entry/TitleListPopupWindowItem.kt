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
) : Serializable
