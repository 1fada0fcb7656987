/*
 * Declares Retrofit endpoints for the mine module. Each suspend function maps to one HTTP request
 * resolved against the client's base URL, and it returns the payload wrapped in HttpResponse. GET
 * calls take only query parameters or none at all. POST and PUT calls take a ready-built
 * RequestBody. Callers must invoke these functions from a coroutine.
 */
package com.telneria.module_mine.api

import com.telneria.common.db.data.AllToolModel
import com.telneria.common.db.data.CommonFunctionModel
import com.telneria.common.model.HomeDataModel
import com.telneria.common.network.HttpResponse
import com.telneria.export.mine.LoginInfoModel
import com.telneria.module_mine.model.BusinessCard
import com.telneria.module_mine.model.DraftBoxDataModel
import com.telneria.module_mine.model.LoginModel
import com.telneria.module_mine.model.OrderModel
import com.telneria.module_mine.model.OrderTypeItemItem

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface MineApi {
    /**
     * The caller must build the RequestBody, setting both its content and its media type. The same
     * applies to every other POST and PUT here.
     */
    @POST("workflow/v2/order/list")
    suspend fun getOrderList(@Body body: RequestBody): HttpResponse<OrderModel>

    /**
     * 获取服务商URL资源
     */
    @POST("workflow/v2/center/getTicket")
    suspend fun getGoodsPram(@Body body: RequestBody): HttpResponse<String>

    @GET("")
    suspend fun getDraftBoxList(@Query("pageId") pageId: String ): HttpResponse<MutableList<DraftBoxDataModel>>

    /**
     * 展示我的界面的服务
     */
    @GET("workflow/v2/userConfig/getServiceInfo")
    suspend fun showHomeDataList(@Query("serviceType") serviceType:Int): HttpResponse<HomeDataModel>

    /**
     * 获取账户注销解释说明
     */
    @GET("workflow/v2/cancel/cancelAccountText")
    suspend fun getExplainContent(): HttpResponse<String>

    /**
     * 二维码校验通过
     */
    @POST("workflow/v2/auth/verificationPass")
    suspend fun verificationPass(@Body body: RequestBody): HttpResponse<LoginModel>

    /**
     * 账号登录退出
     */
    @POST("workflow/v2/auth/logout")
    suspend fun loginOut(@Body body: RequestBody): HttpResponse<String>

    /**
     * 查看我的名片信息
     */
    @GET("workflow/v2/user/businessCard")
    suspend fun getBusinessCard(): HttpResponse<BusinessCard>

    /**
     * 获取登录信息列表
     * */
    @GET("workflow/v2/auth/getLoginInfo")
    suspend fun getLoginInfo(): HttpResponse<LoginInfoModel>

    /**
     * 切换登录公司
     * */
    @PUT("workflow/v2/auth/updateDefaultLoginCompany")
    suspend fun updateCompany(@Body body: RequestBody): HttpResponse<LoginInfoModel>

    /**
     * 获取订单-全部
     *
     */
    @GET("workflow/v2/order/myOrder")
    suspend fun getOrderDown(): HttpResponse<MutableList<OrderTypeItemItem>>

    /**
     * 获取所有常用列表  -  工作台
     * */
    @GET("workflow/v2/tool/common")
    suspend fun getCommonFunction(): HttpResponse<MutableList<CommonFunctionModel>>

    /**
     * 获取全部功能列表  -  工作台
     * */
    @GET("workflow/v2/tool/list")
    suspend fun getAllTool(): HttpResponse<MutableList<AllToolModel>>

}
