/*
 * Builds the signing-progress label for one document from its signature positions.
 */
package com.telneria.xqy.ui.contract.details.operatetype

import com.telneria.xqy.models.jsondata.ContractDetails

/**
 * 需要签约操作
 */
class SignOperate(val details: ContractDetails.Data) : Operate {

    override fun listOperateName(documentNo: String?): String? {
        //需要指定位置
        var result: String? = null
        // Custom cross seals are left out of both the total and the finished count.
        val signatures = details.signaturePositionMap?.get(documentNo)?.filter { !it.isCustomCrossSeal }
        // When positions are not assigned, the label stays null, as in the default.
        if (details.isAssignPosition) {
            val satisfyTotal = signatures?.size ?: 0
            if (satisfyTotal > 0) {
                //需要签署
                val finishCount = signatures?.count { it.addSignature() } ?: 0
                // For example, 3 positions with 2 passing addSignature() give 待签署(2/3), and 3 of 3
                // give 签署完成(3/3).
                result = "${if (satisfyTotal == finishCount) "签署完成" else "待签署"}($finishCount/$satisfyTotal)"
            } else {
                // Reached when the document has no map entry, or has only custom cross seals.
                result = "无需盖章"
            }
        }
        return result
    }

}
