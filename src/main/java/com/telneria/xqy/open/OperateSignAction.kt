/*
 * Applies a seal picked for a signature and stores it as activity.signDef. With assigned positions
 * it fills signInfo directly. Otherwise it hands OperateSignAddFile to findFragment with a filter
 * matching the current filePosition. Last, it asks findFragment to refresh through
 * OperateSignRefresh with the same kind of filter.
 */
package com.telneria.xqy.open

import com.telneria.xqy.models.jsondata.OpenContractDetails

class OperateSignAction(val activity: OpenContractActivity, val signInfo: OpenContractDetails.Signature)
    : (OpenContractDetails.ContractSignatureVo?) -> Unit {

    override fun invoke(vo: OpenContractDetails.ContractSignatureVo?) {
        // Set first, because OperateSignAddFile reads signDef back from the activity.
        activity.signDef = vo
        if (activity.contractDetails.isAssignPosition) {
            activity.setSignInfo(vo, signInfo)
        } else {
            activity.findFragment(OperateSignSelectFilter(this), OperateSignAddFile(this))
        }
        activity.findFragment(OperateSignRefreshFilter(this), OperateSignRefresh)
    }
}
