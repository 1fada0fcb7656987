/*
 * Holds the token fields and login type decoded from the login response.
 */
package com.telneria.xxp.demo

data class DataLogin(
    var  access_token: String?,
    val  token_type:String?,
    val  expires_in:Int?,
    val  refresh_token:String?,
    val  scope:String?,
    var   loginType:Int =0
    )
