package com.telneria.xxf.mainFunctionModule.entry

import java.io.Serializable

/** The related object a detail page's section (type, e.g. "followUpRecord") lists for. */
open class RequestAssociatedBeanList(
    var bean: RequestAssociatedBean? = null,
    var type: String? = ""
) : Serializable
