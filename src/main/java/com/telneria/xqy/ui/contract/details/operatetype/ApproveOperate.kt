package com.telneria.xqy.ui.contract.details.operatetype

import com.telneria.xqy.models.jsondata.ContractDetails

/**
 * 需要审批操作
 */
class ApproveOperate(val details: ContractDetails.Data) : Operate {

    /**
     * 列表操作名称
     */
    override fun listOperateName(documentNo: String?): String {
        //多少处待审批盖章
        return "${details.auditSealMap?.get(documentNo)?.size ?: 0} 处待审批盖章"
    }

}
