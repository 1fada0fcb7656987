package com.telneria.xxf.mainFunctionModule.entry

import com.draredex.baselibrary.utils.UUIDUtils
import java.io.Serializable

/**
 * The state every CRM page keeps: how it was entered (intoType), whether it edits, the object's
 * id and name, the search word, the object it is related to, the list paging, and one request tag
 * per kind of request, so that the replies of a page's requests are told apart. A subclass may
 * hand the name and id on as extraName and dynamicId.
 */
open class BaseInstanceBean(
    var intoType: Int = 0,
    var isEdit: Boolean = false,
    var id: String? = "",
    var name: String? = "",
    var keyWord: String? = "",
    var requestAssociatedBean: RequestAssociatedBean? = null,
    extraName: String? = null,
    dynamicId: String? = null
) : Serializable {
    var pageNumber = 1
    var pageSize = 20
    var lastPagerNum: Int? = 0
    var isCommonTeamTabChangeListener = false
    var addBtnStart = false
    var refreshTag: String = UUIDUtils.uuid()
    var loadMoreTag: String = UUIDUtils.uuid()
    var deleteTag: String = UUIDUtils.uuid()
    var jurisdictionTag: String = UUIDUtils.uuid()

    init {
        if (extraName != null) name = extraName
        if (dynamicId != null) id = dynamicId
    }
}
