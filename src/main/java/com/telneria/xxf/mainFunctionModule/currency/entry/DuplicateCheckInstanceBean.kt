package com.telneria.xxf.mainFunctionModule.currency.entry

import com.telneria.xxf.mainFunctionModule.entry.BaseInstanceBean
import com.telneria.xxf.mainFunctionModule.jurisdiction.entry.CommonEditJurisdictionData

/**
 * * 说明：查重的搜索实体参数
 */
class DuplicateCheckInstanceBean(var searchTag: String= "Search_IM_TYPE",
                                 var searchContentTag: String = "SEARCH_CONTENT_TYPE",//搜索内容的标识
                                 var searchStr: String ="",
                                 var jurisdictionData: CommonEditJurisdictionData = CommonEditJurisdictionData(),
                                 intoType: Int = 1,//进入搜索内容的标识
                                 var isCrossSubjectDuplicateCheckingTools : Boolean = false//跨主体查重工具：默认值是false
    ) : BaseInstanceBean(intoType = intoType)
