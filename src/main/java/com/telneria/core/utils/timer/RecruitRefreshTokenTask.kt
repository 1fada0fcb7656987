/*
 * Refreshes the stored access token by sending the saved refresh token to auth/oauth/token through
 * OkHttpUtils' asynchronous GET, then updates TrainingSettings.Account from the reply. Both
 * functions follow the same path. A successful status stores the body as userInfo, parses it into
 * ThirdTokenDto and rewrites token and refreshToken. Status 400 clears the stored credentials and
 * reports the body message. Other statuses and exceptions report onError. loadRefreshToken reports
 * to the listener held by RecruitListenerUtil and skips it when none is set, while
 * loadRefreshToken2 reports to the listener passed in and sends a different channel value.
 */
package com.telneria.core.utils.timer

import com.blankj.utilcode.util.GsonUtils
import com.telneria.core.base.config.TrainingSettings
import com.telneria.core.base.model.BaseDataModel
import com.telneria.core.model.common.ThirdTokenDto
import com.telneria.core.network.OkHttpUtils
import com.telneria.core.network.config.HttpConfig
import com.telneria.core.utils.LALog
import com.telneria.core.utils.listener.LaunchListener
import com.telneria.core.utils.listener.RecruitListenerUtil
import com.google.gson.reflect.TypeToken
import okhttp3.Call
import okhttp3.Response
import java.io.IOException

/**
 * TrainingSettings.Account.refreshToken is read when the URL is built, so it must already be set;
 * results arrive later through the NetCall callbacks, not as a return value.
 */
fun loadRefreshToken() {
    var url = HttpConfig.BASE_URL_API + "auth/oauth/token?refresh_token=" + TrainingSettings.Account.refreshToken + "&client_id=web&client_secret=YOUR_CLIENT_SECRET" +
            "&grant_type=refresh_token&scope=server&channel=hrm_android"

    // Only the endpoint path is logged, not the full URL carrying the token in its query.
    LALog.e("loadToken", "loadRefreshToken " + HttpConfig.BASE_URL_API + "auth/oauth/token")
    OkHttpUtils.getInstance().getDataAsyn(
        url,
        object : OkHttpUtils.NetCall {
            override fun success(call: Call, response: Response) {
                // A response body can be read only once, so the text is kept in rp and reused by
                // every branch below.
                val rp = response.body()!!.string()
                try {
                    if (response.isSuccessful) {
                        // The raw token reply is saved as userInfo before parsing, so it stays
                        // stored even if parsing then throws.
                        TrainingSettings.Account.userInfo = rp
                        val act = GsonUtils.fromJson<ThirdTokenDto>(
                            rp,
                            object : TypeToken<ThirdTokenDto>() {}.type
                        )
                        // The stored token joins token_type and access_token with one space, for
                        // example "bearer" and "abc" give "bearer abc".
                        TrainingSettings.Account.token =
                            act!!.token_type + " " + act!!.access_token
                        // The returned refresh token replaces the old one, so the next refresh
                        // call sends the new value.
                        TrainingSettings.Account.refreshToken = "${act.refresh_token}"
                        // onSuccess runs only after both values are saved, so the listener can
                        // read the fresh token.
                        RecruitListenerUtil.getInstance().launchListener?.onSuccess()

                        LALog.e("loadToken", "  response  success--》")
                    } else {
                        // On 400 the body is parsed as BaseDataModel and token, refreshToken,
                        // userInfo and userTicket are all emptied, so no old credentials remain
                        // stored.
                        if(response.code() == 400){
                            val model = GsonUtils.fromJson<BaseDataModel>(
                                rp,
                                object : TypeToken<BaseDataModel>() {}.type
                            )
                            TrainingSettings.Account.token = ""
                            TrainingSettings.Account.refreshToken = ""
                            TrainingSettings.Account.userInfo = ""
                            TrainingSettings.Account.userTicket = ""
                            // Inside a 400 reply, a body code of 401 goes to onTokenError and any
                            // other body code goes to onError; both pass the body's msg.
                            if(model!!.code == 401) {
                                RecruitListenerUtil.getInstance().launchListener?.onTokenError(model.msg)
                            }else{
                                RecruitListenerUtil.getInstance().launchListener?.onError(model.msg)
                            }

                        }else {
                            // Other failing statuses keep the stored credentials and only report
                            // the body's msg.
                            val model = GsonUtils.fromJson<BaseDataModel>(
                                rp,
                                object : TypeToken<BaseDataModel>() {}.type
                            )
                            RecruitListenerUtil.getInstance().launchListener?.onError(model!!.msg)
                        }
                    }
                } catch (e: Exception) {
                    // Any exception in the branches above, such as a body that is not the expected
                    // JSON, is reported with the HTTP status message instead of the body text.
                    e.printStackTrace()
                    RecruitListenerUtil.getInstance().launchListener?.onError(response.message())
                }

            }

            // Transport failures report the exception text and leave the stored credentials
            // untouched.
            override fun failed(call: Call, e: IOException?) {
                LALog.e("loadToken", "  failed $e")
                RecruitListenerUtil.getInstance().launchListener?.onError(e.toString())
            }
        }
    )
}

/**
 * Performs the same refresh as loadRefreshToken, but every result goes to the given listener
 * instead of the shared one, and the request sends channel=hrm_client.
 */
fun loadRefreshToken2(launchListener: LaunchListener) {
    var url = HttpConfig.BASE_URL_API + "auth/oauth/token?refresh_token=" + TrainingSettings.Account.refreshToken + "&client_id=web&client_secret=YOUR_CLIENT_SECRET" +
            "&grant_type=refresh_token&scope=server&channel=hrm_client"

    LALog.e("loadToken", "loadRefreshToken " + HttpConfig.BASE_URL_API + "auth/oauth/token")
    OkHttpUtils.getInstance().getDataAsyn(
        url,
        object : OkHttpUtils.NetCall {
            override fun success(call: Call, response: Response) {
                val rp = response.body()!!.string()
                try {
                    if (response.isSuccessful) {
                        TrainingSettings.Account.userInfo = rp
                        val act = GsonUtils.fromJson<ThirdTokenDto>(
                            rp,
                            object : TypeToken<ThirdTokenDto>() {}.type
                        )
                        TrainingSettings.Account.token =
                            act!!.token_type + " " + act!!.access_token
                        TrainingSettings.Account.refreshToken = "${act.refresh_token}"
                        launchListener.onSuccess()

                        LALog.e("loadToken", "  response  success--》")
                    } else {
                        // Same 400 handling as above: the credentials are cleared, then a body
                        // code of 401 calls onTokenError and any other code calls onError.
                        if(response.code() == 400){
                            val model = GsonUtils.fromJson<BaseDataModel>(
                                rp,
                                object : TypeToken<BaseDataModel>() {}.type
                            )
                            TrainingSettings.Account.token = ""
                            TrainingSettings.Account.refreshToken = ""
                            TrainingSettings.Account.userInfo = ""
                            TrainingSettings.Account.userTicket = ""
                            if(model!!.code == 401) {
                                launchListener.onTokenError(model.msg)
                            }else{
                                launchListener.onError(model.msg)
                            }

                        }else {
                            val model = GsonUtils.fromJson<BaseDataModel>(
                                rp,
                                object : TypeToken<BaseDataModel>() {}.type
                            )
                            launchListener.onError(model!!.msg)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // As in loadRefreshToken, parse failures report the HTTP status message.
                    launchListener.onError(response.message())
                }

            }

            override fun failed(call: Call, e: IOException?) {
                LALog.e("loadToken", "  failed $e")
                // Network failure is passed to the caller's listener as the exception text.
                launchListener.onError(e.toString())
            }
        }
    )
}
