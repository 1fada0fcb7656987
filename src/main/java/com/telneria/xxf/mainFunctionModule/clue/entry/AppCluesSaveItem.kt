package com.telneria.xxf.mainFunctionModule.clue.entry

import com.telneria.xxf.mainFunctionModule.commonEdit.entry.CommonEditValueItem
import java.io.Serializable

/** One lead to save: its status ("0" a new lead) and its field values. */
open class AppCluesSaveItem(
    var cluesStatus: String? = "",
    var list: ArrayList<CommonEditValueItem>? = null
) : Serializable
