/*
 * Token and UserInfo are fixed; only refreshToken can be reassigned.
 */
package com.telneria.module_mine.model

data class LoginModel(val token:String,val userInfo:UserInfo,var refreshToken:String)
