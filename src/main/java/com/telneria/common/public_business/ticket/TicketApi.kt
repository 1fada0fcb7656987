/*
 * Declares Retrofit suspend endpoints for version checks, token refresh, ticket fetches and
 * version reporting. Each call returns an HttpResponse wrapper. Endpoints that take a raw
 * RequestBody leave serialization to the caller.
 */
package com.telneria.common.public_business.ticket

import com.telneria.common.db.data.TicketForCrm
import com.telneria.common.db.data.VersionModel
import com.telneria.common.network.HttpResponse
import com.telneria.export.common.TokenModel

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TicketApi {
    /**
     * 检测更新接口
     * */
    @GET("workflow/v2/user/detectionVersion_v2")
    suspend fun getVersionUpgrade(
        @Query("version") version:String,
        @Query("versionType") versionType:Int): HttpResponse<VersionModel>

    /**
     * The refresh request body is built by the caller and sent unchanged.
     */
    @POST("workflow/v2/auth/refresh")
    suspend fun getRefreshToken(@Body requestBody: RequestBody): HttpResponse<TokenModel>

    /**
     *获取第三方票据
     */
    @GET("workflow/v2/center/getReportUrl")
    suspend fun getTicketForCrm(@Query("companyId") branchId: String): HttpResponse<TicketForCrm>

    /**
     * The ticket is returned as a plain String inside HttpResponse.
     */
    @POST("workflow/v2/center/getTicket")
    suspend fun getTicket(@Body requestBody: RequestBody): HttpResponse<String>

    @GET("workflow/v2/center/getApprovalH5Ticket")
    suspend fun getApprovalH5Ticket(@Query("type") type: Int): HttpResponse<String>

    @POST("workflow/v2/user/addNewEdition")
    suspend fun pushVersionInfo(@Body requestBody: RequestBody):HttpResponse<String>
}
