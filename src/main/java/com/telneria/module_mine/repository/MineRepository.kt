/*
 * Wraps each MineApi call in a cold Flow that performs the request on Dispatchers.IO when
 * collected and emits the raw HttpResponse, leaving status and error handling to the collector.
 * Requests that need parameters build their body with RxMapBuild and buildRequestBody, tagged with
 * a per-call name. The one exception is the getCommonFunction(serviceType) overload, which returns
 * the response directly. No state is shared between calls, so they can be made in any order.
 */
package com.telneria.module_mine.repository

import com.telneria.common.db.data.AllToolModel
import com.telneria.common.db.data.CommonFunctionModel
import com.telneria.common.model.HomeDataModel
import com.telneria.common.network.HttpResponse
import com.telneria.common.network.RxMapBuild
import com.telneria.export.mine.LoginInfoModel
import com.telneria.module_mine.api.MineApi
import com.telneria.module_mine.model.BusinessCard
import com.telneria.module_mine.model.DraftBoxDataModel
import com.telneria.module_mine.model.LoginModel
import com.telneria.module_mine.model.OrderModel
import com.telneria.module_mine.model.OrderTypeItemItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Holds no state beyond the injected MineApi, so one instance can serve concurrent callers.
 */
class MineRepository(private val mineApi: MineApi) {
    suspend fun loginOut(phone:String,channel:String): Flow<HttpResponse<String>> = flow{
        emit(mineApi.loginOut(RxMapBuild.created().buildRequestBody("loginOut")))
    }.flowOn(Dispatchers.IO)

    suspend fun getLoginInfo(): Flow<HttpResponse<LoginInfoModel>>
    = flow{
        emit(mineApi.getLoginInfo())
    }.flowOn(Dispatchers.IO)

    suspend fun getOrderList(orderType: String, pageNum: Int, pageSize: String, status: Int?): Flow<HttpResponse<OrderModel>> {
        // A status of 0 is left out of the request
        val loginPwdRequest =
            if ((null == status) || status != 0) RxMapBuild.created().put("page",pageNum)
                .put("rows",pageSize)
                .put("status",status)
            else RxMapBuild.created().put("page",pageNum)
                .put("rows",pageSize)
        // The body is built when getOrderList is invoked, not on collection, so re-collecting the
        // returned flow resends the same body.
        val body = loginPwdRequest.buildRequestBody("getOrderList")

        return flow {
            emit(mineApi.getOrderList(body))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * businessId goes out under "galaxyType" and jsonDate under "ticketParameters", passed as
     * given with no parsing here.
     */
    suspend fun getGoodsPram(businessId:Int,jsonDate:String): Flow<HttpResponse<String>> = flow {
        emit(mineApi.getGoodsPram(RxMapBuild.created().put("galaxyType",businessId)
            .put("ticketParameters",jsonDate)
            .buildRequestBody("getGoodsPram")))
    }.flowOn(Dispatchers.IO)

    suspend fun getOrderDown(): Flow<HttpResponse<List<OrderTypeItemItem>>> =
        flow{
            emit(mineApi.getOrderDown())
        }.flowOn(Dispatchers.IO)

    suspend fun updateCompany(companyId: String): Flow<HttpResponse<LoginInfoModel>> =
        flow{
            emit(mineApi.updateCompany(RxMapBuild.created()
                .put("companyId",companyId)
                .buildRequestBody("updateCompany")))
        }.flowOn(Dispatchers.IO)

    suspend fun getCommonFunction(): Flow<HttpResponse<List<CommonFunctionModel>>> =
        flow{
            emit(mineApi.getCommonFunction())
        }.flowOn(Dispatchers.IO)

    /**
     * Unlike the other methods this overload returns no Flow and switches no dispatcher, so the
     * call runs in the caller's coroutine context.
     */
    suspend fun getCommonFunction(serviceType: Int):HttpResponse<HomeDataModel> =mineApi.showHomeDataList(serviceType)

    suspend fun getAllTool():Flow<HttpResponse<List<AllToolModel>>> =
        flow{
            emit(mineApi.getAllTool())
        }.flowOn(Dispatchers.IO)

    suspend fun getDraftBoxList(page: String): Flow<HttpResponse<List<DraftBoxDataModel>>> = flow {
        // page is passed straight to the API rather than wrapped in an RxMapBuild body.
        emit(mineApi.getDraftBoxList(page))
    }.flowOn(Dispatchers.IO)

    suspend fun getExplainContent(): Flow<HttpResponse<String>> =
        flow{
            emit(mineApi.getExplainContent())
        }.flowOn(Dispatchers.IO)

    suspend fun loginPwdFlow(
        phone: String,password: String):Flow<HttpResponse<LoginModel>> =
        flow{
            // The password is sent under the key "oldPassword" to the verification endpoint. Any
            // exception from verificationPass propagates to the collector, since nothing catches
            // it here.
            val loginPwdRequest =
                RxMapBuild.created().put("phone",phone).put("oldPassword",password)
            val pwdBack=mineApi.verificationPass(loginPwdRequest.buildRequestBody("loginPwd"))
            emit(pwdBack)
        }.flowOn(Dispatchers.IO)

    suspend fun getBusinessCard():Flow<HttpResponse<BusinessCard>> =
        flow {
            emit(mineApi.getBusinessCard())
        }.flowOn(Dispatchers.IO)
}
