/*
 * Declares the suspending Retrofit endpoints of the workflow approval center: a ticket request,
 * three approval-list queries, and a lookup of H5 navigation entries, each wrapped in
 * HttpResponse.
 */
package com.telneria.module_approve.api

import com.telneria.common.network.HttpResponse
import com.telneria.module_approve.model.ApproveItemModel
import com.telneria.module_approve.model.ApproveNavModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Paths resolve against the Retrofit base URL. The POST calls take a prebuilt RequestBody, so
 * callers choose its fields and encoding.
 */
interface  ApproveApi {

    /**
     * 获取ticket
     */
    @POST("workflow/v2/center/getTicket")
    suspend fun getTicket(@Body body: RequestBody): HttpResponse<String>

    /**
     * 待我审批
     */
    @POST("workflow/v2/approval/queryWaitForApprovedList")
    suspend fun queryWaitForApprovedList(@Body body: RequestBody): HttpResponse<List<ApproveItemModel>>

    /**
     * 抄送我的
     */
    @POST("workflow/v2/approval/queryCcListByMe")
    suspend fun queryCcListByMe(@Body body: RequestBody): HttpResponse<List<ApproveItemModel>>

    /**
     * 已处理
     */
    @POST("workflow/v2/approval/queryApprovedList")
    suspend fun queryApprovedList(@Body body: RequestBody): HttpResponse<List<ApproveItemModel>>

    /**
     * 审批页面跳转H5
     */
    @GET("workflow/v2/approval/jumpApprovalH5")
    suspend fun jumpApprovalH5(): HttpResponse<List<ApproveNavModel>>
}
