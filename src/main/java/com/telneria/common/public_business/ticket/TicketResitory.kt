/*
 * Wraps each TicketApi call, and most methods return a cold Flow that emits the single API
 * response and runs the request on Dispatchers.IO. The getTicketForRequest overloads form a chain:
 * a galaxyType and parameter map become a JSON string, the string becomes a RequestBody lambda,
 * and the lambda feeds ticketApi.getTicket. getRefreshToken reads the current user's phone,
 * refresh token and token from IUserService, which it gets through SC. Because each flow is cold,
 * nothing is sent until it is collected, and each new collection sends the request again.
 */
package com.telneria.common.public_business.ticket

import com.telneria.common.db.data.TicketForCrm
import com.telneria.common.db.data.VersionModel
import com.telneria.common.network.HttpResponse
import com.telneria.common.network.RxMapBuild
import com.telneria.common.network.TICKET_PARAMETERS
import com.telneria.common.network.buildRequestBody
import com.telneria.common.network.buildRequestBodyJson
import com.telneria.common.network.changeTicketParameterToJson
import com.telneria.common.serveice.SC
import com.telneria.export.common.TokenModel
import com.telneria.export.mine.IUserService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import okhttp3.RequestBody

/**
 * 类描述：票据资源库
 */
class TicketResitory(private val ticketApi: TicketApi) {

    /**
     * The map defaults to TICKET_PARAMETERS when the caller omits it; changeTicketParameterToJson
     * merges it with galaxyType into JSON.
     */
    suspend fun getTicketForRequest(
        galaxyType: Int,
        ticketParameters: Map<String, Any>? = TICKET_PARAMETERS
    ) = getTicketForRequest(changeTicketParameterToJson(galaxyType, ticketParameters))

    suspend fun getTicketForRequest(json: String) =
        getTicketForRequest {
            buildRequestBodyJson(
                json
            )
        }

    /**
     *  提取网络请求公共抽取
     */
    suspend fun getTicketForRequest(block: () -> RequestBody) = flow {
        // block() runs inside the flow, so the body is built on the IO dispatcher only when
        // collected, and rebuilt on every collection.
        emit(
            ticketApi.getTicket(
                block()
            )
        )
    }.flowOn(Dispatchers.IO)

    suspend fun getTicket(model: Any) = flow {
        emit(ticketApi.getTicket(buildRequestBody(model)))
    }.flowOn(Dispatchers.IO)

    suspend fun getTicketForCrm(companyId: String) = flow {
        emit(ticketApi.getTicketForCrm(companyId))
    }.flowOn(Dispatchers.IO)

    /**
     * Sends an ImTicketModel built from type and a fresh, default TicketParameters.
     */
    suspend fun getTicketForSdk(type: Int) = flow {
        emit(
            ticketApi.getTicket(
                buildRequestBody(
                    ImTicketModel(
                        type,
                        TicketParameters()
                    )
                )))
    }.flowOn(Dispatchers.IO)

    /**
     * Same request as getTicketForSdk, except the parameters' id is set to repostId, which may be
     * null.
     */
    suspend fun getTicketForSdk4RN(type: Int, repostId: String?) = flow {
        val parameters = TicketParameters()
        parameters.id = repostId
        emit(ticketApi.getTicket(buildRequestBody(ImTicketModel(type, parameters))))
    }.flowOn(Dispatchers.IO)

    suspend fun getTicketJson(json: String) = flow {
        emit(ticketApi.getTicket(buildRequestBodyJson(json)))
    }.flowOn(Dispatchers.IO)

    suspend fun getApprovalH5Ticket(type: Int) = flow {
        emit(ticketApi.getApprovalH5Ticket(type))
    }.flowOn(Dispatchers.IO)

    /**
     * Unlike its neighbours, this returns the response directly and does not switch dispatchers,
     * so it runs in the caller's coroutine context.
     */
    suspend fun getTickets(type: Int) =
        ticketApi.getTicket(RxMapBuild.created().put("galaxyType", type).buildRequestBody())

    /**
     * The three user values are read when the flow is collected, not when getRefreshToken is
     * called.
     */
    suspend fun getRefreshToken() = flow {
        emit(
            ticketApi.getRefreshToken(
                RxMapBuild.created().put(
                    "loginName",
                    SC.get(IUserService::class.java).getUserManager().getUserPhone()
                ).put(
                    "refreshToken",
                    SC.get(IUserService::class.java).getUserManager().getUserRefreshToken()
                ).put("token", SC.get(IUserService::class.java).getUserManager().getUserToken())
                    .put("channel", "4")
                    .buildRequestBody("getRefreshToken")
            )
        )
    }.flowOn(Dispatchers.IO)

    suspend fun getVersionUpgrade(version: String) = flow {
        emit(
            ticketApi.getVersionUpgrade(version, 4)
        )
    }.flowOn(Dispatchers.IO)

    /**
     * Every field in this body is a fixed literal, so each call pushes the same version record.
     */
    suspend fun pushVersionInfo() = flow {
        emit(
            ticketApi.pushVersionInfo(
                RxMapBuild.created()
                    .put("version", "1.0.67")
                    .put("versionType", 2)
                    .put(
                        "url",
                        "https://fga1.market.xiaomi.com/download/AppStore/0f7312576008a486737cbfb85136c384b2cd6e63a/com.telneria.xxp.apk"
                    )
                    .put("securityLevel", 0)
                    .put("details", "1.优化用户体验\n2.修复bug")
                    .buildRequestBody("pushVersionInfo")
            )
        )
    }.flowOn(Dispatchers.IO)

}
