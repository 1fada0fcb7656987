/*
 * Renews the stored access token by sending the saved refresh token to the auth endpoint through
 * an asynchronous GET from OkHttpUtils, then saves the returned token pair in
 * TrainingSettings.Account. Both functions follow the same path. A successful response is parsed
 * as ThirdTokenDto and stored, a 400 response clears every saved credential, and any other outcome
 * only reports a message. loadRefreshToken reports to whatever launchListener is registered on
 * TrainListenerUtil, while loadRefreshToken2 reports to the listener it is given. Each call reads
 * TrainingSettings.Account.refreshToken, so a refresh token must already be stored before either
 * runs.
 */
package com.telneria.module_training.util.timer

import com.blankj.utilcode.util.GsonUtils
import com.telneria.core.network.OkHttpUtils
import com.telneria.module_training.comm.basemodule.network.config.HttpConfig
import com.telneria.core.utils.LALog as LGary
import com.telneria.module_training.entity.ThirdTokenDto
import com.telneria.module_training.entity.base.BaseDataModel
import com.telneria.module_training.util.config.TrainingSettings
import com.telneria.core.utils.listener.LaunchListener
import com.telneria.module_training.util.listener.TrainListenerUtil
import com.google.gson.reflect.TypeToken
import okhttp3.Call
import okhttp3.Response
import java.io.IOException

//获取第三方用户token
fun loadRefreshToken() {
    // The saved refresh token is appended to the query string unchanged, and the channel value
    // here differs from the one in loadRefreshToken2.
    var url = HttpConfig.BASE_URL_API + "auth/oauth/token?refresh_token=" + TrainingSettings.Account.refreshToken + "&client_id=web&client_secret=CLIENT_SECRET&grant_type=refresh_token&scope=server&channel=hrm_android";
    LGary.e("loadToken", "loadRefreshToken ${HttpConfig.BASE_URL_API}auth/oauth/token")
    OkHttpUtils.getInstance().getDataAsyn(url, object : OkHttpUtils.NetCall {
        override fun success(call: Call, response: Response) {
            // A response body can be read only once, so it is kept in result and every branch
            // below parses this same string.
            val result: String = response.body()!!.string()
            LGary.e("loadToken", "  response code  " + response.code() + " " + response.isSuccessful)
            if (!response.isSuccessful) LGary.e("loadToken", "  response body  $result")
            try {
                if (response.isSuccessful) {
                    // The raw JSON of the whole token response is stored as userInfo before
                    // parsing, so it is already saved even if the parse below throws.
                    TrainingSettings.Account.userInfo = result
                    val token = GsonUtils.fromJson<ThirdTokenDto>(
                        result,
                        object : TypeToken<ThirdTokenDto?>() {}.type
                    )
                    // The token is saved as token_type, a space, then access_token, so token_type
                    // "bearer" with access_token "abc" gives "bearer abc".
                    TrainingSettings.Account.token = token.token_type + " " + token.access_token
                    // This replaces the old refresh token, so the next refresh sends the new one.
                    TrainingSettings.Account.refreshToken = token.refresh_token.toString()



                    // The listener is told only after both tokens are saved, so onSuccess can read
                    // the new values. If no listener is registered, the result is dropped.
                    TrainListenerUtil.getInstance().launchListener?.onSuccess()
                    LGary.e(
                        "loadToken",
                        "  response  success--》"
                    )
                } else {
                    // A 400 clears token, refresh token, user info and ticket together, so no
                    // stale credential stays saved after a rejected refresh.
                    if (response.code() == 400) {
                        val baseModel = GsonUtils.fromJson<Any>(
                            result,
                            object : TypeToken<BaseDataModel?>() {}.type
                        ) as BaseDataModel
                        TrainingSettings.Account.token = ""
                        TrainingSettings.Account.refreshToken = ""
                        TrainingSettings.Account.userInfo = ""
                        TrainingSettings.Account.userTicket = ""

                        // The code field in the body, not the HTTP status, picks the callback.
                        // Code 401 goes to onTokenError and any other code goes to onError, each
                        // with the body's msg.
                        if (baseModel.code == 401){
                            TrainListenerUtil.getInstance().launchListener?.onTokenError(baseModel.msg)
                        }else{
                            TrainListenerUtil.getInstance().launchListener?.onError(baseModel.msg)
                        }
                    } else {
                        // Any other failure status, such as 500, keeps the stored credentials and
                        // only reports the body's msg.
                        val baseModel = GsonUtils.fromJson<Any>(
                            result,
                            object : TypeToken<BaseDataModel?>() {}.type
                        ) as BaseDataModel
                        TrainListenerUtil.getInstance().launchListener?.onError(baseModel.msg)
                    }
                }
            } catch (e: Exception) {
                // Any parse or cast error in the branches above ends here and reports the HTTP
                // reason phrase instead of a body message. In the success branch, userInfo may
                // already have been overwritten by then.
                e.printStackTrace()
                TrainListenerUtil.getInstance().launchListener?.onError(
                    response!!.message()
                )
            }
        }

        // Transport failures such as a timeout leave stored credentials untouched and pass the
        // exception text as the error.
        override fun failed(call: Call, e: IOException) {
            LGary.e("loadToken", "  failed $e")
            TrainListenerUtil.getInstance().launchListener?.onError(e.toString())
        }
    })
}

//获取第三方用户token
fun loadRefreshToken2(launchListener: LaunchListener) {
    // This builds the same request as loadRefreshToken except for the channel value.
    val url = HttpConfig.BASE_URL_API + "auth/oauth/token?refresh_token=" + TrainingSettings.Account.refreshToken + "&client_id=web&client_secret=CLIENT_SECRET&grant_type=refresh_token&scope=server&channel=hrm_client";
    LGary.e("loadToken", "loadRefreshToken ${HttpConfig.BASE_URL_API}auth/oauth/token")
    OkHttpUtils.getInstance().getDataAsyn(url, object : OkHttpUtils.NetCall {
        override fun success(call: Call, response: Response) {
            val result: String = response.body()!!.string()
            LGary.e("loadToken", "  response code  " + response.code() + " " + response.isSuccessful)
            if (!response.isSuccessful) LGary.e("loadToken", "  response body  $result")
            try {
                if (response.isSuccessful) {
                    TrainingSettings.Account.userInfo = result
                    val token = GsonUtils.fromJson<ThirdTokenDto>(
                        result,
                        object : TypeToken<ThirdTokenDto?>() {}.type
                    )
                    TrainingSettings.Account.token = token.token_type + " " + token.access_token
                    TrainingSettings.Account.refreshToken = token.refresh_token.toString()
                    // Every handled outcome goes to the caller's listener, which cannot be null,
                    // instead of to the shared TrainListenerUtil listener.
                    launchListener.onSuccess()
                    LGary.e(
                        "loadToken",
                        "  response  success--》"
                    )
                } else {
                    // This follows the same rule as loadRefreshToken: all four credentials are
                    // cleared first, then the body's code picks onTokenError for 401 or onError
                    // otherwise.
                    if (response.code() == 400) {
                        val baseModel = GsonUtils.fromJson<Any>(
                            result,
                            object : TypeToken<BaseDataModel?>() {}.type
                        ) as BaseDataModel
                        TrainingSettings.Account.token = ""
                        TrainingSettings.Account.refreshToken = ""
                        TrainingSettings.Account.userInfo = ""
                        TrainingSettings.Account.userTicket = ""

                        if (baseModel.code == 401){
                            launchListener.onTokenError(baseModel.msg)
                        }else{
                            launchListener.onError(baseModel.msg)
                        }
                    } else {
                        val baseModel = GsonUtils.fromJson<Any>(
                            result,
                            object : TypeToken<BaseDataModel?>() {}.type
                        ) as BaseDataModel
                        launchListener.onError(
                            baseModel.msg
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                launchListener.onError(
                    response!!.message()
                )
            }
        }

        // No credential is cleared on a transport failure. The caller only receives the exception
        // text.
        override fun failed(call: Call, e: IOException) {
            LGary.e("loadToken", "  failed $e")
            launchListener.onError(e.toString())
        }
    })
}
