/*
 * Response whose nested Serializable Data holds a nullable ticket id and a nullable code string.
 */
package com.telneria.xqy.models.jsondata

import java.io.Serializable

data class IdentityTicketId(val data: Data):BaseJsonData(){
    data class Data(
            val ticketId: String?,
            val code : String? // 资金共管开通状态
    ):Serializable
}
