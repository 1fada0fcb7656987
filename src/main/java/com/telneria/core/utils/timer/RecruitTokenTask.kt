/*
 * Requests an OAuth password-grant token and stores the result in TrainingSettings.Account. The
 * no-argument overload passes the saved ticket, user name and password to the three-argument
 * overload. That overload saves them, then posts the form asynchronously through OkHttpUtils. On
 * success it stores the raw response, a "token_type access_token" string and the refresh token. A
 * 400 clears those fields, and every failure path calls stopTimer. All outcomes go to
 * RecruitListenerUtil's launchListener, and the safe calls drop them when it is null.
 */
package com.telneria.core.utils.timer

import com.blankj.utilcode.util.GsonUtils
import com.telneria.core.base.config.TrainingSettings
import com.telneria.core.base.model.BaseDataModel
import com.telneria.core.model.common.ThirdTokenDto
import com.telneria.core.network.OkHttpUtils
import com.telneria.core.network.config.HttpConfig
import com.telneria.core.utils.LALog
import com.telneria.core.utils.listener.RecruitListenerUtil
import com.google.gson.reflect.TypeToken
import java.io.IOException
import okhttp3.Call
import okhttp3.Response

/**
 * 使用已保存的账号信息重新获取 token
 */
fun loadLoginToken() {
    // The saved values are written back unchanged, so this overload works as a retry with the
    // stored account.
    loadLoginToken(TrainingSettings.Account.userTicket, TrainingSettings.Account.userName, TrainingSettings.Account.password)
}

/**
 * 保存账号信息并请求登录 token，结果通过 RecruitListenerUtil 的 launchListener 回调
 */
fun loadLoginToken(ticket: String, phone: String, pwd: String) {
    // Credentials are saved before the request is sent, so they stay stored even when the login
    // fails.
    TrainingSettings.Account.userTicket = ticket
    TrainingSettings.Account.userName = phone
    TrainingSettings.Account.password = pwd
    val url = "${HttpConfig.BASE_URL_API}auth/oauth/token"
    // The account and the client's secret go in the form body, not in the address.
    val params = mapOf("username" to phone, "password" to pwd, "client_id" to "web", "client_secret" to "YOUR_CLIENT_SECRET", "grant_type" to "password", "scope" to "server", "channel" to "hrm_admin")

    LALog.e("loadToken", "loadLoginToken username=$phone")

    OkHttpUtils.getInstance().postDataAsyn(url, params, null, object : OkHttpUtils.NetCall {
        @Throws(IOException::class)
        override fun success(call: Call?, response: Response) {
            // The body is read once, before any branch, because an OkHttp response body can only
            // be consumed once.
            val result = response.body()!!.string()
            try {
                if (response.isSuccessful) {
                    // A 2xx reply can still carry an error payload. A plain text search finds it,
                    // and the body is then parsed only for msg, so {"code":500,"msg":"x"} ends in
                    // onError("x").
                    if (result.contains("\"code\":500")) {
                        val fromJson = GsonUtils.fromJson(result, object : TypeToken<BaseDataModel>() {}.type) as BaseDataModel
                        stopTimer()
                        RecruitListenerUtil.getInstance().launchListener?.onError(fromJson.msg)
                        return
                    }

                    // userInfo keeps the whole raw JSON reply, not just the token fields.
                    TrainingSettings.Account.userInfo = result
                    val tokenDto = GsonUtils.fromJson(result, object : TypeToken<ThirdTokenDto>() {}.type) as ThirdTokenDto
                    // For example, token_type "bearer" and access_token "abc" are stored as
                    // "bearer abc".
                    TrainingSettings.Account.token = tokenDto.token_type + " " + tokenDto.access_token
                    TrainingSettings.Account.refreshToken = tokenDto.refresh_token.toString()
                    RecruitListenerUtil.getInstance().launchListener?.onSuccess()
                    LALog.e("loadToken", "  response  success--》   ")
                } else {
                    // Any non-2xx status stops the timer before the error is classified.
                    stopTimer()
                    // On 400 all three stored token fields are cleared, so a rejected token is not
                    // reused. A msg containing " Server Error", with its leading space, goes to
                    // onTokenError instead of onError.
                    if (response.code() == 400) {
                        val tokenDto = GsonUtils.fromJson(result, object : TypeToken<BaseDataModel>() {}.type) as BaseDataModel
                        TrainingSettings.Account.token = ""
                        TrainingSettings.Account.refreshToken = ""
                        TrainingSettings.Account.userInfo = ""
                        LALog.e("loadToken", "  response  tokenDto--》   " + tokenDto.msg)
                        if (tokenDto.msg.contains(" Server Error")) {
                            RecruitListenerUtil.getInstance().launchListener?.onTokenError()
                        } else {
                            RecruitListenerUtil.getInstance().launchListener?.onError(tokenDto.msg)
                        }
                    } else {
                        // Other statuses report only the HTTP reason phrase.
                        RecruitListenerUtil.getInstance().launchListener?.onError(response.message())
                    }
                }
            } catch (e: Exception) {
                // Gson and cast failures land here. So does anything thrown by onSuccess, which
                // then reports onError after the token was already stored.
                e.printStackTrace()
                stopTimer()
                RecruitListenerUtil.getInstance().launchListener?.onError(e.toString())
            }
        }

        // Runs when no response arrives at all. A null e is reported as the text "null".
        override fun failed(call: Call?, e: IOException?) {
            LALog.e("loadToken", "  failed $e")
            stopTimer()
            RecruitListenerUtil.getInstance().launchListener?.onError(e.toString())
        }
    })
}
