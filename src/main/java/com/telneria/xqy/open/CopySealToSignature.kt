/*
 * Copies a chosen seal onto a signature position, taking the signature image URL from the seal's
 * URL and the seal number from its id.
 */
package com.telneria.xqy.open

import com.telneria.xqy.models.jsondata.OpenContractDetails

object CopySealToSignature : (OpenContractDetails.ContractSignatureVo, OpenContractDetails.Signature) -> Unit {

    override fun invoke(seal: OpenContractDetails.ContractSignatureVo, signature: OpenContractDetails.Signature) {
        signature.signatureUrl = seal.sealUrl
        signature.sealNo = seal.sealId
    }

}
