/*
 * Response whose nullable data holds a single OpenContractDetails.ContractSignatureVo, or null
 * when absent.
 */
package com.telneria.xqy.models.jsondata

data class OpenSealBean(val data: OpenContractDetails.ContractSignatureVo?): BaseJsonData()
