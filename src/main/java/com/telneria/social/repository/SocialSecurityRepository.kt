/*
 * Wraps SocialSecurityApi in suspend functions that build request payloads for the social security
 * screens. Most query methods collect their arguments in an SCRxMapBuild chain. Int arguments are
 * turned into decimal text, and the body from buildRequestBody, tagged with the endpoint name,
 * goes to the matching API call. The password login instead nests the credentials in a
 * Gson-serialized JSON object. The ticket, user info, company list and insured place lookups
 * forward straight to the API. The class holds no state except the API instance, so the methods
 * can be called in any order.
 */
package com.telneria.social.repository

import com.telneria.social.api.SocialSecurityApi
import com.telneria.social.model.CompanyListBean
import com.telneria.social.model.InsuranceSocietyModel
import com.telneria.social.model.LoginTokenBean
import com.telneria.social.model.PaySocialSecurityModel
import com.telneria.social.model.SCTokenBean
import com.telneria.social.model.SCUserBean
import com.telneria.social.model.SocialSecurityBean
import com.telneria.social.model.SocialSecurityEmployeeRecordQueryVo
import com.telneria.social.model.SocietyWebsite
import com.telneria.commonHrm.network.rx.RxMapBuild as SCRxMapBuild
import com.telneria.attendance.login.XqfPwdEncryptUtils
import com.google.gson.Gson

import okhttp3.MediaType
import okhttp3.RequestBody

class SocialSecurityRepository internal constructor(
    private val mSocialSecurityApi: SocialSecurityApi
) {

    /**
     * -社保地点列表查询
     */
    suspend fun queryInsuranceSocietyWebsite(
        bussinessType: Int,
        companyCode: String?,
        joinLocationCode: Int
    ): SocietyWebsite {
        // Int arguments travel as their decimal text, and companyCode is put unchanged even though
        // the caller may pass null.
        val body = SCRxMapBuild.created()
            .put("bussinessType", bussinessType.toString())
            .put("companyCode", companyCode)
            .put("joinLocationCode", joinLocationCode.toString())
            .buildRequestBody("queryInsuranceSocietyWebsite")
        return mSocialSecurityApi.queryInsuranceSocietyWebsite(body)
    }

    /**
     * -社保参保地列表查询
     */
    suspend fun queryInsuranceAreaAll(
        bussinessType: Int, keyWords: String?,
        pageNum: Int, pageSize: Int
    ): InsuranceSocietyModel {
        // keyWords may be null and is put unchanged; the paging numbers are sent as text, like the
        // business type.
        val body = SCRxMapBuild.created()
            .put("bussinessType", bussinessType.toString())
            .put("keyWords", keyWords)
            .put("pageNum", pageNum.toString())
            .put("pageSize", pageSize.toString())
            .buildRequestBody("queryInsuranceAreaAll")
        return mSocialSecurityApi.queryInsuranceAreaAll(body)
    }

    /**
     * -查询员工规定期间的社保记录
     */
    suspend fun findEmployeeSocialSecurityRecord(vo: SocialSecurityEmployeeRecordQueryVo): PaySocialSecurityModel {
        // Each field of the query object is put into the body. Only queryType is converted to
        // text; the other fields go in the form the vo holds them. The request is sent to the V06
        // variant of the API method.
        val body = SCRxMapBuild.created()
            .put("employeeCode", vo.employeeCode)
            .put("queryBeginData", vo.queryBeginData)
            .put("queryBeginTime", vo.queryBeginTime)
            .put("queryEndData", vo.queryEndData)
            .put("queryEndTime", vo.queryEndTime)
            .put("queryType", vo.queryType.toString())
            .buildRequestBody("findEmployeeSocialSecurityRecord")
        return mSocialSecurityApi.findEmployeeSocialSecurityRecordV06(body)
    }

    /**
     * -获取参保地类别列表
     */
    suspend fun getInsuredPlaceList(): SocialSecurityBean {
        // Takes no arguments and forwards the API result unchanged.
        return mSocialSecurityApi.getInsuredPlaceList()
    }

    /**
     * 根据ticket获取token
     */
    suspend fun getToken(ticket: String): SCTokenBean {
        // Uses the getToken overload that takes the ticket string, not the RequestBody overload
        // used by the password login below.
        return mSocialSecurityApi.getToken(ticket)
    }

    /**
     * 用户名密码获取token
     */
    suspend fun getLoginToken(name: String, pwd: String): LoginTokenBean {
        // The password goes through XqfPwdEncryptUtils.loginPwdMd5 before it enters the map. The
        // result of build() is then nested as the credentials value, so it is not sent as the body
        // itself.
        val map = SCRxMapBuild.created()
            .put("username", name)
            .put("password", XqfPwdEncryptUtils.loginPwdMd5(pwd))
            .build()
        val authenticationInfoMap = hashMapOf<String, Any>()
        authenticationInfoMap["credentials"] = map
        val mapQ = hashMapOf<String, Any>()
        mapQ["authenticationInfo"] = authenticationInfoMap
        mapQ["client_id"] = "hrm-app"
        // The serialized shape is
        // {"authenticationInfo":{"credentials":{username,password}},"client_id":"hrm-app"}.
        val jsonStr: String = Gson().toJson(mapQ)
        // Uses the OkHttp 3 RequestBody.create(MediaType, String) form and sends the JSON with the
        // application/json media type.
        val body = RequestBody.create(MediaType.parse("application/json"), jsonStr)
        return mSocialSecurityApi.getToken(body)
    }

    /**
     * 1、根据ticket票据获取员工信息
     */
    suspend fun getUserInfo(): SCUserBean {
        return mSocialSecurityApi.getUserInfo()
    }
    /**
     * 2、查询企业员工管理部企业列表
     */
    suspend fun  getCompanyList(): CompanyListBean {
        return mSocialSecurityApi.getCompanyList()
    }

}
