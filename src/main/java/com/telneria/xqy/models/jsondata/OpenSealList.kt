/*
 * Response whose nullable Data holds two nullable mutable lists of ContractSignatureVo,
 * orgSealList and userSealList.
 */
package com.telneria.xqy.models.jsondata

data class OpenSealList(val data: Data?): BaseJsonData() {
    data class Data(
            val orgSealList: MutableList<OpenContractDetails.ContractSignatureVo>?,
            val userSealList: MutableList<OpenContractDetails.ContractSignatureVo>?
    )
}
