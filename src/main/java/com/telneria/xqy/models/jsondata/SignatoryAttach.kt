/*
 * Response whose Data holds a nullable attachment URL and attachment name.
 */
package com.telneria.xqy.models.jsondata

data class SignatoryAttach(val data:Data):BaseJsonData() {
    data class Data(
            val attachUrl: String?,
            val attachName: String?
    )
}
