package com.telneria.xxf.mainFunctionModule.follow.entry

import com.telneria.xxf.mainFunctionModule.entry.BaseInstanceBean

/**
 * 拜訪記錄對象
 */
class FollowVisitTrackInstanceBean(

    var visitTraceRecordVO: ArrayList<FollowVisitTrackItem.Bean>? = null,

    var date: String? = "",

    var endDate: String? = ""

) : BaseInstanceBean()
