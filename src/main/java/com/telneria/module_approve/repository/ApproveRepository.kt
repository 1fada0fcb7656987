/*
 * Builds JSON request bodies for the approval list queries and passes them to ApproveApi,
 * returning its HttpResponse unchanged. Each list query puts the stored user id under both
 * "userId" and "sysUserId", then adds the page and size. Time bounds are added only when they are
 * given. The cc and approved lists also turn a blank flow type into "0". The ticket request runs
 * lazily inside a Flow on the IO dispatcher.
 */
package com.telneria.module_approve.repository

import com.telneria.common.network.HttpResponse
import com.telneria.common.network.RxMapBuild
import com.telneria.common.network.buildRequestBodyJson
import com.telneria.common.utils.SPreference
import com.telneria.module_approve.api.ApproveApi
import com.telneria.module_approve.model.ApproveItemModel
import com.telneria.module_approve.model.ApproveNavModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**************************************************************************************************
 * 审批模块相关数据仓库
 *************************************************************************************************/
class ApproveRepository(val approveApi: ApproveApi) {

    /**
     * Read from shared preferences under "user_id" each time it is used, so every query sends
     * whichever id is stored at call time.
     */
    private var mUserId: String by SPreference("user_id", "")

    /**
     * 审批列表（包括未办）
     */
    suspend fun queryWaitForApprovedList(
        page: Int,
        size: Int,
        startTime: String?,
        endTime: String?
    ): HttpResponse<List<ApproveItemModel>> {
        //请求体
        val builder = RxMapBuild.created()
        builder.put("userId", mUserId)
        builder.put("sysUserId", mUserId)
        builder.put("page", page)
        builder.put("size", size)
        // A null bound leaves the key out of the body instead of sending null, while an empty
        // string is still sent as given.
        if (startTime != null) {
            builder.put("startTime", startTime)
        }
        if (endTime != null) {
            builder.put("endTime", endTime)
        }
        val body = builder.buildRequestBody()
        return approveApi.queryWaitForApprovedList(body)
    }


    /**
     * 抄送列表，flowType 为空时按 "0" 查询
     */
    suspend fun queryCcListByMe(
        page: Int,
        size: Int,
        startTime: String?,
        endTime: String?,
        flowType: String?
    ): HttpResponse<List<ApproveItemModel>> {
        //请求体
        val builder = RxMapBuild.created()
        builder.put("userId", mUserId)
        builder.put("sysUserId", mUserId)
        builder.put("page", page)
        builder.put("size", size)
        builder.put("dealType", "-1")
        // A flowType of null or blank, for example "  ", is sent as "0", while "2" is sent as "2".
        builder.put("pocType", if (flowType.isNullOrBlank()) "0" else flowType)
        builder.put("source", "gx")
        if (startTime != null) {
            builder.put("startTime", startTime)
        }
        if (endTime != null) {
            builder.put("endTime", endTime)
        }
        val body = builder.buildRequestBody()
        return approveApi.queryCcListByMe(body)
    }

    /**
     *  审批列表（仅显示已办）
     */
    suspend fun queryApprovedList(
        page: Int,
        size: Int,
        startTime: String?,
        endTime: String?,
        flowType: String?
    ): HttpResponse<List<ApproveItemModel>> {
        //请求体
        val builder = RxMapBuild.created()
        builder.put("userId", mUserId)
        builder.put("sysUserId", mUserId)
        builder.put("page", page)
        builder.put("size", size)
        // This uses the same defaulting as the cc list but puts it under the key "type" instead of
        // "pocType".
        builder.put("type", if (flowType.isNullOrBlank()) "0" else flowType)
        if (startTime != null) {
            builder.put("startTime", startTime)
        }
        if (endTime != null) {
            builder.put("endTime", endTime)
        }
        val body = builder.buildRequestBody()
        return approveApi.queryApprovedList(body)
    }

    /**
     * Calls the API with no request body, so the user id and paging are not added here.
     */
    suspend fun jumpApprovalH5(): HttpResponse<List<ApproveNavModel>> {
        return approveApi.jumpApprovalH5()
    }

    /**
     * The flow is cold, so the body is built and the request sent only when a collector starts. It
     * emits once, and any error from the call reaches the collector.
     */
    suspend fun getTicketJson(json : String): Flow<HttpResponse<String>> {
       return flow {
           val body = buildRequestBodyJson(json)
           emit(approveApi.getTicket(body))
        }.flowOn(Dispatchers.IO)
    }
}
