package com.telneria.common.public_business

import com.telneria.common.db.data.ComFunctionModel
import com.telneria.common.db.data.ComUsedFoldModel
import com.telneria.common.model.AllChannelDataModel
import com.telneria.common.model.ChannelDataModel
import com.telneria.common.model.HomeDataModel
import com.telneria.common.model.OSSCommonTokenModel
import com.telneria.common.network.HttpResponse
import com.telneria.export.common.TokenModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Declares the Retrofit endpoints for device binding, token refresh, channel dictionaries, user
 * function lists, recent functions, storage tokens and saving function order. Every method is a
 * suspend function returning the HttpResponse wrapper, so callers invoke them from a coroutine.
 * The paths are relative and resolved against the Retrofit base URL. showHomeDataList and the
 * one-argument getUserFunctionTools both call getServiceInfo with a serviceType query and return
 * HomeDataModel. The no-argument getUserFunctionTools calls a different path and returns
 * ComFunctionModel. The diy methods send the whole ordering as one resourceIdSequence query string
 * and get a list of strings back.
 */
interface InitApi {
    //用户设置设备类型
    @GET("workflow/v2/auth/bindDevice?deviceType=android")
    suspend fun setDeviceType(): HttpResponse<Any>

    //刷新token
    @POST("workflow/v2/auth/refresh")
    suspend fun getRefreshToken(@Body body: RequestBody): HttpResponse<TokenModel>

    //获取所有渠道
    @GET("workflow/v2/home/dict/list")
    suspend fun allChannelList(): HttpResponse<AllChannelDataModel>

    //获取首选渠道
    @GET("workflow/v2/home/dict/show")
    suspend fun showChannelList(
    ): HttpResponse<ChannelDataModel>

    @GET("workflow/v2/userConfig/getServiceInfo")
    suspend fun showHomeDataList(@Query("serviceType") serviceType: Int): HttpResponse<HomeDataModel>

    @GET("workflow/v2/user/getUserFunctions")
    suspend fun getUserFunctions(): HttpResponse<ComFunctionModel>

    @GET("workflow/v2/user/getUserFunctionTools")
    suspend fun getUserFunctionTools(): HttpResponse<ComFunctionModel>

    @GET("workflow/v2/userConfig/getServiceInfo")
    suspend fun getUserFunctionTools(@Query("serviceType") serviceType: Int): HttpResponse<HomeDataModel>

    @GET("workflow/v2/user/getSomeRecentFunctions")
    suspend fun getSomeRecentFunctions(): HttpResponse<MutableList<ComUsedFoldModel>>

    @GET("workflow/v2/user/getRecentFunctions")
    suspend fun getRecentFunctions(): HttpResponse<MutableList<ComUsedFoldModel>>

    @GET("workflow/v2/user/getUserBottomFunctions")
    suspend fun getUserBottomFunctions(): HttpResponse<MutableList<ComUsedFoldModel>>

    @GET("workflow/v2/oss/getStsToken")
    suspend fun getStsToken(): HttpResponse<OSSCommonTokenModel>

    @GET("workflow/v2/user/saveRecentFunction")
    suspend fun saveRecentFunction(@Query("functionId") functionId: String): HttpResponse<String>

    @GET("workflow/v2/user/diyUserBottomFunction")
    suspend fun diyUserBottomFunction(@Query("resourceIdSequence") resourceIdSequence: String): HttpResponse<MutableList<String>>

    @GET("workflow/v2/user/diyUserCommonTools")
    suspend fun diyUserCommonTools(@Query("resourceIdSequence") resourceIdSequence: String): HttpResponse<MutableList<String>>
}
