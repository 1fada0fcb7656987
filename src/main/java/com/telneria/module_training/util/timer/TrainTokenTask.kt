/*
 * Requests a password-grant token from the auth endpoint and stores the result in
 * TrainingSettings.Account. The no-argument loadLoginToken resends the saved ticket, user name and
 * password through the three-argument form. That form saves them, posts the form asynchronously
 * and handles the reply in one callback. A parsed token is stored with the raw body, then
 * onSuccess goes to the launch listener. The failure branches call stopTimer and report onError or
 * onTokenError instead. The listener is read with ?. at each report, so when none is set the
 * outcome is not reported.
 */
package com.telneria.module_training.util.timer

import com.blankj.utilcode.util.GsonUtils
import com.telneria.core.network.OkHttpUtils
import com.telneria.module_training.comm.basemodule.network.config.HttpConfig
import com.telneria.core.utils.LALog as LGary
import com.telneria.module_training.entity.ThirdTokenDto
import com.telneria.module_training.entity.base.BaseDataModel
import com.telneria.module_training.util.config.TrainingSettings
import com.telneria.module_training.util.listener.TrainListenerUtil
import com.google.gson.reflect.TypeToken
import okhttp3.Call
import okhttp3.Response
import java.io.IOException

/**
 * Rebuilds the request from the stored credentials, so it relies on an earlier call to the
 * three-argument form having saved them.
 */
fun loadLoginToken() {
    loadLoginToken(
        TrainingSettings.Account.userTicket,
        TrainingSettings.Account.userName,
        TrainingSettings.Account.password
    )
}

/**
 * Credentials are saved before the request is sent, so they stay stored even when the login is
 * rejected or the network fails.
 */
fun loadLoginToken(ticket: String, phone: String, pwd: String) {
    TrainingSettings.Account.userTicket = ticket
    TrainingSettings.Account.userName = phone
    TrainingSettings.Account.password = pwd
    val url =
        HttpConfig.BASE_URL_API + "auth/oauth/token"
    // The account and the client's secret go in the form body, not in the address.
    val params = mapOf("username" to phone, "password" to pwd, "client_id" to "web", "client_secret" to "YOUR_CLIENT_SECRET", "grant_type" to "password", "scope" to "server", "channel" to "hrm_admin")

    // 不输出账号密码
    LGary.e("loadToken", "loadLoginToken " + HttpConfig.BASE_URL_API + "auth/oauth/token")

    OkHttpUtils.getInstance().postDataAsyn(url, params, null, object : OkHttpUtils.NetCall {
        override fun success(call: Call, response: Response) {
            val responseBody = response.body() ?: throw NullPointerException()
            // string() consumes the response stream, so the body is read once here and the same
            // text is reused for logging and parsing.
            val body = responseBody.string()
            LGary.e("loadToken", "  response code  " + response.code())
            // 响应中含有token，只输出长度
            LGary.e("loadToken", "  response body length  ${body.length}")
            try {
                if (response.isSuccessful) {
                    // A 2xx reply can still carry a server error in its JSON. The check matches
                    // raw text, so "code":500 is caught but "code": 500 with a space is not.
                    if (body.contains("\"code\":500")) {
                        val baseDataModel = GsonUtils.fromJson<BaseDataModel>(
                            body,
                            object : TypeToken<BaseDataModel>() {

                            }.type
                        ) as BaseDataModel
                        stopTimer()
                        TrainListenerUtil.getInstance().launchListener?.onError(baseDataModel.msg)
                        return
                    }
                    // The whole raw reply is kept as userInfo before the token fields are parsed
                    // out of it.
                    TrainingSettings.Account.userInfo = body
                    val tokenDto = GsonUtils.fromJson<ThirdTokenDto>(
                        body,
                        object : TypeToken<ThirdTokenDto>() {

                        }.type
                    ) as ThirdTokenDto
                    // Joins the type and the token with one space; for example, token_type
                    // "bearer" and access_token "abc" give "bearer abc".
                    TrainingSettings.Account.token = (tokenDto.token_type + " " + tokenDto.access_token)
                    TrainingSettings.Account.refreshToken = tokenDto.refresh_token.toString()
                    TrainListenerUtil.getInstance().launchListener?.onSuccess()
                    LGary.e("loadToken", "  response  success")
                } else {
                    // Any non-2xx status stops the timer before the body is examined.
                    stopTimer()
                    if (response.code() == 400) {
                        val baseDataModel = GsonUtils.fromJson<BaseDataModel>(
                            body,
                            object : TypeToken<BaseDataModel>() {

                            }.type
                        ) as BaseDataModel
                        // On a 400 reply, the stored token, refresh token and user info are all
                        // cleared before the listener is told.
                        TrainingSettings.Account.token = ""
                        TrainingSettings.Account.refreshToken = ""
                        TrainingSettings.Account.userInfo = ""
                        LGary.e("loadToken", "  response  tokenDto--》   ${baseDataModel.msg}")
                        // The match needs the leading space: a message containing " Server Error"
                        // leads to onTokenError, and any other message is passed to onError.
                        if (baseDataModel.msg.contains(" Server Error")) {
                            TrainListenerUtil.getInstance().launchListener?.onTokenError()
                        } else {
                            TrainListenerUtil.getInstance().launchListener?.onError(baseDataModel.msg)
                        }
                    } else {
                        // For statuses other than 400, the HTTP reason phrase is reported and the
                        // JSON body is ignored.
                        TrainListenerUtil.getInstance().launchListener?.onError(response.message())
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                stopTimer()
                TrainListenerUtil.getInstance().launchListener?.onError(e.toString())
            }
        }

        // Called for transport failures, such as no connection or a timeout, where no HTTP
        // response exists.
        override fun failed(call: Call, e: IOException) {
            LGary.e("loadToken", "  failed $e")
            stopTimer()
            TrainListenerUtil.getInstance().launchListener?.onError(e.toString())
        }
    })
}
