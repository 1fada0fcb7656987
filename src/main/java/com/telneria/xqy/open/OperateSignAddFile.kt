/*
 * Fragment action that asks the fragment to add activity.signDef, read at invoke time. It passes
 * along a callback that forwards the seal and the resulting position to activity.setSignInfo.
 */
package com.telneria.xqy.open

import com.telneria.xqy.models.jsondata.OpenContractDetails

class OperateSignAddFile(private val action: OperateSignAction) : (OpenContractFileFragment) -> Unit {

    override fun invoke(fragment: OpenContractFileFragment) {
        fragment.addSign(action.activity.signDef, this::setSignInfo)
    }

    private fun setSignInfo(
        signature: OpenContractDetails.ContractSignatureVo?,
        position: OpenContractDetails.Signature?
    ) {
        action.activity.setSignInfo(signature, position)
    }
}
