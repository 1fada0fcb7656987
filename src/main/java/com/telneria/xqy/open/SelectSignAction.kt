/*
 * Handles a seal chosen in ContractSignDialog and stores it as activity.signDef. When applyAll is
 * set, it calls setSignInfo for every entry in every list of contractParamVOS and refreshes the
 * fragments at other positions. The dialog is then dismissed, and the optional selector receives
 * the seal.
 */
package com.telneria.xqy.open

import com.telneria.xqy.models.jsondata.OpenContractDetails

class SelectSignAction(val activity: OpenContractActivity, private val selector: ((OpenContractDetails.ContractSignatureVo?) -> Unit)?)
    : (ContractSignDialog, Boolean, OpenContractDetails.ContractSignatureVo?) -> Unit {

    override fun invoke(dialog: ContractSignDialog, applyAll: Boolean, signDef: OpenContractDetails.ContractSignatureVo?) {
        activity.signDef = signDef

        if (applyAll) {
            // A null contractParamVOS applies nothing, yet the refresh below still runs.
            activity.contractDetails.contractParamVOS?.forEach {
                it.value.forEach { positionDef ->
                    activity.setSignInfo(signDef, positionDef)
                }
            }

            activity.findFragment(SelectSignPositionDiffers(this), SelectSignRefresh)
        }

        dialog.dismiss()
        selector?.invoke(signDef)
    }

}
