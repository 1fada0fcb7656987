/*
 * Wraps each login-related server call in a cold Flow that emits exactly one response and runs the
 * call on Dispatchers.IO through flowOn, so a collector on the main thread is not blocked.
 * Password login, code login and the token-expiry query go through mLoginApiExt with a plain
 * string map and yield ZTHttpResponse. The other calls go through mLoginApi with a body built by
 * RxMapBuild and yield HttpResponse. No state is kept between calls, and nothing is sent until a
 * flow is collected, so collecting one flow twice sends the request twice.
 */
package com.telneria.module_login.repository

import com.telneria.common.network.HttpResponse
import com.telneria.common.network.RxMapBuild
import com.telneria.common.network.ZTHttpResponse
import com.telneria.export.mine.LoginInfoModel
import com.telneria.module_login.api.LoginApi
import com.telneria.module_login.api.LoginApiExt
import com.telneria.module_login.model.LoginModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LoginRepository(val mLoginApi: LoginApi, val mLoginApiExt: LoginApiExt) {

    /**
     * Builds the password-grant form from a fixed grant_type "password", the constant sys and
     * channel values, and the caller's credentials and clientId. If loginPwd throws, the exception
     * reaches the collector instead of being emitted.
     */
    suspend fun loginPwdFlow(
        username: String,
        password: String,
        clientId: String
    ): Flow<ZTHttpResponse<LoginModel>> = flow<ZTHttpResponse<LoginModel>> {
        val map = mutableMapOf(
            Pair("grant_type", "password"),
            Pair("username", username),
            Pair("password", password),
            Pair("sys", "xqc"),
            Pair("channel", "mobile"),
            Pair("clientId", clientId)
        )
        emit(mLoginApiExt.loginPwd(map))
    }.flowOn(Dispatchers.IO)

    /**
     * Uses the same fixed sys and channel values as loginPwdFlow but has no grant_type, and the
     * SMS code takes the place of the password.
     */
    suspend fun verifyCodeLogin(
        mobile: String,
        code: String,
        clientId: String
    ): Flow<ZTHttpResponse<LoginModel>> = flow<ZTHttpResponse<LoginModel>> {
        val map = mutableMapOf(
            Pair("mobile", mobile),
            Pair("code", code),
            Pair("sys", "xqc"),
            Pair("channel", "mobile"),
            Pair("clientId", clientId)
        )
        emit(mLoginApiExt.verifyCodeLogin(map))
    }.flowOn(Dispatchers.IO)

    /**
     * Takes no arguments, and its body is typed Any, so callers must inspect or cast the data
     * themselves.
     */
    suspend fun tokenExpireTime(): Flow<ZTHttpResponse<Any>> = flow<ZTHttpResponse<Any>> {
        emit(mLoginApiExt.tokenExpireTime())
    }.flowOn(Dispatchers.IO)

    suspend fun getLoginInfo(): Flow<HttpResponse<LoginInfoModel>> = flow<HttpResponse<LoginInfoModel>> {
        emit(mLoginApi.getLoginInfo())
    }.flowOn(Dispatchers.IO)


    /**
     * Passes phone and verifyCodeType on as given, with no local check for empty strings.
     */
    suspend fun sendVerifyCode(phone: String, verifyCodeType: String): Flow<HttpResponse<String>> = flow<HttpResponse<String>> {
        val createRequestBody = RxMapBuild.created()
            .put("phone", phone)
            .put("verifyCodeType", verifyCodeType)
            .buildRequestBody("sendVerifyCode")
        emit(mLoginApi.sendVerifyCode(createRequestBody))
    }.flowOn(Dispatchers.IO)

    /**
     * Sends verifyCodeType and verifyType as two separate fields, both passed straight through.
     */
    suspend fun checkVerifyCode(
        phone: String,
        inputVerifyCode: String,
        verifyCodeType: String,
        verifyType: String
    ): Flow<HttpResponse<String>> = flow<HttpResponse<String>> {

        val body = RxMapBuild.created()
            .put("phone", phone)
            .put("inputVerifyCode", inputVerifyCode)
            .put("verifyCodeType", verifyCodeType)
            .put("verifyType", verifyType)
            .buildRequestBody("checkVerifyCode")
        emit(mLoginApi.checkVerifyCode(body))
    }.flowOn(Dispatchers.IO)


    /**
     * All seven fields are always put, whatever updateType is, and clientType goes out under the
     * key "channel".
     */
    suspend fun updatePassword(
        phone: String,
        verifyCode: String,
        originalPassword: String,
        userId: String,
        newPassword: String,
        updateType: String,
        clientType: String
    ): Flow<HttpResponse<LoginModel>> = flow<HttpResponse<LoginModel>> {
        val body = RxMapBuild.created()
            .put("phone", phone)
            .put("verifyCode", verifyCode)
            .put("originalPassword", originalPassword)
            .put("userId", userId)
            .put("newPassword", newPassword)
            .put("updateType", updateType)
            .put("channel", clientType)
            .buildRequestBody("updatePassword")
        emit(mLoginApi.updatePassword(body))
    }.flowOn(Dispatchers.IO)

    suspend fun checkUserExist(keyword: String): Flow<HttpResponse<String>> = flow<HttpResponse<String>> {
        val body = RxMapBuild.created()
            .put("keyword", keyword)
            .buildRequestBody("checkUserExist")
        emit(mLoginApi.checkUserExist(body))
    }.flowOn(Dispatchers.IO)

    /**
     * Renames the fields on the way out: phone becomes loginName and realName becomes username.
     * Here channel is the integer 1, unlike the string "mobile" that the login calls send.
     */
    suspend fun registerUser(phone: String, password: String, realName: String): Flow<HttpResponse<String>> = flow<HttpResponse<String>> {
        val body = RxMapBuild.created()
            .put("channel", 1)
            .put("loginName", phone)
            .put("password", password)
            .put("username", realName)
            .buildRequestBody("registerUser")
        emit(mLoginApi.register(body))
    }.flowOn(Dispatchers.IO)

}
