/*
 * Nullable payload carrying a contract number, company id, signature positions and parameter lists
 * keyed by string, and an approval opinion.
 */
package com.telneria.xqy.open

import com.telneria.xqy.models.jsondata.OpenContractDetails

data class SubmitSign(
    val contractNo: String?,
    val companyId: String?,
    val signaturePositionMap: Map<String, List<OpenContractDetails.Signature>>?,
    val paramMap: Map<String, List<OpenContractDetails.ContractParamVo>>?,
    val approvalOpinion: String?
)
