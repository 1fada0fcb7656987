/*
 * Builds the fill-in progress label for one document from its parameters.
 */
package com.telneria.xqy.ui.contract.details.operatetype

import com.telneria.xqy.models.jsondata.ContractDetails

/**
 * 填写指标操作
 */
class WriteOperate(val details: ContractDetails.Data) : Operate {

    /**
     * 列表操作名称
     */
    override fun listOperateName(documentNo: String?): String {
        val params = details.paramMap?.get(documentNo)
        val total = params?.size ?: 0
        return if (total > 0) { //有无填写指标
            // A parameter counts as filled only when its value is non-null and non-empty; for
            // example, 4 parameters with 1 blank give 待填写(3/4), and a missing or empty list gives
            // 无需填写.
            val finishCount = params?.count { !it.paramValue.isNullOrEmpty() } ?: 0
            "${if (total == finishCount) "填写完成" else "待填写"}($finishCount/$total)"
        } else {
            "无需填写"
        }
    }

}
