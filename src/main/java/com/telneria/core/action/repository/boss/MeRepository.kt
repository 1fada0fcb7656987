/*
 * Provides the recruiter's own account calls as thin suspend wrappers around one injected Api.
 * Each method passes its argument, or nothing, straight to the Api method of the same name and
 * returns that call's result unchanged. The class keeps no state beyond the Api reference, so
 * calls can run in any order and none depends on another. A few calls here, such as the position
 * list by status, the category tree and batch applying, also appear in the other repositories,
 * which call the same Api methods.
 */
package com.telneria.core.action.repository.boss

import com.telneria.core.action.api.Api
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Part
import retrofit2.http.QueryMap

/**
 * 招聘 - 我的数据处理层( 招聘)
 */
class MeRepository(private val mApi: Api) {

    //获取需要处理互动
    suspend fun getRecruiterByStatus(@QueryMap param: Map<String, Any>) =
        mApi.getRecruiterByStatus(param)

    //上传文件/图片
    suspend fun upLoadFile(@Part part: MultipartBody.Part) = mApi.upLoadFile(part)

    //老板修改信息
    suspend fun bossUpdateInfo(@Body param: Map<String, Any>) = mApi.bossUpdateInfo(param)

    //获取老板信息(认证信息)
    suspend fun getUserAndCompanyInfo() = mApi.getUserAndCompanyInfo()

    //切换角色
    suspend fun updateCurrentUserType() = mApi.updateCurrentUserType()

    //获取当前用户信息
    suspend fun getCurrentUserInfo() = mApi.getCurrentUserInfo()

    //招聘获取信誉分切换权益(条件)
    suspend fun bossGetCondition(@Body param: Map<String, Any>) = mApi.bossGetCondition(param)

    //查询职位列表
    suspend fun getPositionListByStatus(body: Map<String, Any>) = mApi.getPositionListByStatus(body)

    //查询招聘和未开启职位列表
    suspend fun getOpenAndClosePositionList() = mApi.getOpenAndClosePositionList()

    //查询用户身份
    suspend fun getUserRole() = mApi.getUserRole()

    //批量投递微聊岗位
    suspend fun batchApplyPosition(body: Map<String, Any>) = mApi.batchApplyPosition(body)

    //招聘储备求职者
    suspend fun getReserveSeeker(@QueryMap param: Map<String, Any>) = mApi.getReserveSeeker(param)

    //微聊批量发送邀请
    suspend fun batchSendSms(@Body param: Map<String, Any>) = mApi.batchSendSms(param)

    //重新发送短信
    suspend fun restartSendSms(@Body param: Map<String, Any>) = mApi.restartSendSms(param)

    //获取短信发送记录列表
    suspend fun getSendRecord() = mApi.getSendRecord()

    //查询人才分类
    suspend fun getPositionCategoryTreeList() = mApi.getPositionCategoryTreeList()

    //查询人才分类（行业分类）
    suspend fun getPositionCategoryIndustryTreeList() = mApi.getPositionCategoryIndustryTreeList()

    //查询公司规模
    suspend fun getCompanySize() = mApi.getCompanySize()


    /**
     * Like the other wrappers, the query map goes through as it is, with no defaults added and no
     * keys checked, so an empty map is forwarded empty.
     */
    suspend fun getBySmsInviteId(@QueryMap param: Map<String, Any>) = mApi.getBySmsInviteId(param)


}
