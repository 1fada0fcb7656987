package com.telneria.xxf.mainFunctionModule.contracts.entry

import com.telneria.xxf.mainFunctionModule.entry.BaseInstanceBean

/**
 * 描述：(合同主页面实例)
 *
 */
class ContactModuleInstanceBean constructor(
//        进入页面类型，默认 1
        intoType: Int = 1,
//       是否关联客户订单
        var customerRelation: Boolean? = false,
//       客户Id
        var customerId: String? = "",
        var customerName: String? = "",
//        tab位置，默认 -1
        var lastPosition: Int = -1,
//        删除单个还是全部
        var deleteAllTag: String = "DELETE_ALL_IM_TYPE",
//        团队成员idS
        var teamIds: ArrayList<String> ? = null
) : BaseInstanceBean(intoType = intoType)
