/*
 * Wraps the signing token reply, reading its value from either sign_token or signToken in the JSON
 * data object.
 */
package com.telneria.xqy.models.jsondata

import com.google.gson.annotations.SerializedName

/**
 * json 签章的token
 */
data class Token(val data: Data) : BaseJsonData() {
    data class Data(@SerializedName(value = "sign_token", alternate = ["signToken"]) val signToken: String?)
}
