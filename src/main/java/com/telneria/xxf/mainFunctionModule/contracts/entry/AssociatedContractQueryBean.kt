package com.telneria.xxf.mainFunctionModule.contracts.entry

import java.io.Serializable

/**
 * 描述：(关联合同页面条件查询实例)
 *
 */
class AssociatedContractQueryBean constructor(
//        合同类型
        var associateType: String? = "",
//        关联合同Id
        var associatedRelationId: String? = "",
//        合同状态
        var associatedStatus: Boolean? = false
): Serializable
