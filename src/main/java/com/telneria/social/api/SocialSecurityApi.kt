/*
 * Declares Retrofit endpoints for the social security backend, each a POST run as a suspend
 * function so coroutine callers receive the parsed model directly. Methods taking a RequestBody
 * expect the caller to build the payload; the rest send no body. getToken is overloaded: the
 * ticket version puts the ticket into the URL path and returns SCTokenBean, while the body version
 * performs implicit authorization and returns LoginTokenBean.
 */
package com.telneria.social.api

import com.telneria.social.model.CompanyListBean
import com.telneria.social.model.InsuranceSocietyModel
import com.telneria.social.model.LoginTokenBean
import com.telneria.social.model.PaySocialSecurityModel
import com.telneria.social.model.SCTokenBean
import com.telneria.social.model.SCUserBean
import com.telneria.social.model.SocialSecurityBean
import com.telneria.social.model.SocietyWebsite
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit builds the implementation from these annotations, so changing a path string changes the
 * request URL with no other code to update.
 */
interface SocialSecurityApi {
    /**
     * 获取token
     */
    @POST("hrm-foundation/token/getAccessTokenByTicket/{ticket}")
    suspend fun getToken(@Path("ticket") ticket: String): SCTokenBean

    /**
     * 查询社保信息查询记录 v0.6
     */
    @POST("hrm-insurance/insuranceSocialSecurityRecord/v0.6/findEmployeeSocialSecurityRecordV06")
    suspend fun findEmployeeSocialSecurityRecordV06(@Body body: RequestBody): PaySocialSecurityModel

    /**
     * 获取参保人数据
     **/
    @POST("hrm-foundation/employeeInfo/queryUserEmployeeListToAPP")
    suspend fun getCompanyList(): CompanyListBean

    /**
     * 获取参保地信息
     **/
    @POST("hrm-insurance/area/app/queryInsuranceArea")
    suspend fun getInsuredPlaceList(): SocialSecurityBean

    /**
     * 授权登录
     */
    @POST("hrm-foundation/authorization/implicitAuthorize")
    suspend fun getToken(@Body body: RequestBody): LoginTokenBean

    /**
     * 获取用户信息
     */
    @POST("hrm-foundation/user/pc/v1/getUserCenterInfo")
    suspend fun getUserInfo(): SCUserBean

    /*
     * 查询全部参保地区列表[v0.6]
     **/
    @POST("hrm-insurance/area/v0.6/app/queryInsuranceAreaAllV06")
    suspend fun queryInsuranceAreaAll(@Body body: RequestBody): InsuranceSocietyModel

    /**
     * 获取社保官网数据
     **/
    @POST("hrm-insurance/socialSecurityPolicy/v0.6/queryInsuranceSocietyWebsite")
    suspend fun queryInsuranceSocietyWebsite(@Body body: RequestBody): SocietyWebsite
}
