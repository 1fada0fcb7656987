package com.telneria.xxf.mainFunctionModule.businessopportunity.entry

import com.telneria.xxf.mainFunctionModule.entry.BaseInstanceBean

/**
 * 填写阶段推进反馈实例对象
 */
class BusinessOpportunitySalesStageChangeSalesStageInstanceBean(
                                                                var bean: BusinessOpportunitySalesStageChangeSalesStageContentItem?  = null,
                                                                var stageFeedback:String = "",
                                                                var isInspectRequiredList:Boolean = false,
                                                                var maxContentLength:Int = 200
) : BaseInstanceBean(){
}
