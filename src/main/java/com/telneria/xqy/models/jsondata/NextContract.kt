/*
 * Response whose Data describes the current contract and whether a next one follows. Every field
 * is a nullable String, including the flag, so readers compare text and must handle null.
 */
package com.telneria.xqy.models.jsondata

import java.io.Serializable

/**
 * @Description : 通过当前合同ID，获取下一个合同详情.json中的数据
 */
data class NextContract(val data : Data) : BaseJsonData(){

    data class Data(
            val operateCurrentFlag : String?,//我方经办方标记
            val currentContractNo : String?,//当前合同编号
            val hasNextFlag : String?,//是否有下一个合同标记
            val nextContractNo : String?,//下一个合同编号
            val nextOperateType : String?//下一个合同操作类型
    ):Serializable
}
