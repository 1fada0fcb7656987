/*
 * Holds login token data; every field is nullable and defaults to an empty string except userInfo,
 * which callers must pass.
 */
package com.telneria.module_login.model

data class LoginModel(
      val access_token: String? = "",
      val token_type: String? = "",
      val refresh_token: String? = "",
      val userInfo: UserInfo?,
      val userKey: String? = "",
      val clientId: String? = "",
      val jti: String? = ""
)
