/*
 * Wraps the recruiter's resume and talent calls over the injected Api, from listing and details
 * through collecting, status marks, saves and applying. Each method only forwards its map to the
 * Api method of the same name and keeps no state, so calls can run in any order.
 */
package com.telneria.core.action.repository.boss

import com.telneria.core.action.api.Api

/**
 * 招聘 - 人才数据处理层( 招聘 )
 */
class TalentRepository(private val posApi: Api) {

    //根据操作类型获取简历列表
    suspend fun postTalentListByOperationType(body: Map<String, Any?>) = posApi.postTalentListByOperationType(body)

    //获取简历详情
    suspend fun getResumeDetails(body: Map<String, Any>) = posApi.getResumeDetails(body)

    //收藏简历
    suspend fun postSignCollection(body: Map<String, Any>) = posApi.postSignCollection(body)

    //查询是否已获取电话号码
    suspend fun getIsPhone(body: Map<String, Any>) = posApi.getIsPhone(body)

    //标记简历状态
    suspend fun postSignResumeStatus(body: Map<String, Any>) = posApi.postSignResumeStatus(body)

    //保存简历信息
    suspend fun postSaveResumeInfo(body: Map<String, Any>) = posApi.postSaveResumeInfo(body)

    //修改简历地址
    suspend fun getUpdateAddress(body: Map<String, Any>) = posApi.getUpdateAddress(body)

    //招聘-查询求职者状态
    suspend fun getSelectStatus(body: Map<String, Any>) = posApi.getSelectStatus(body)
    //批量投递岗位
    suspend fun batchApplyPosition(body: Map<String, Any>) = posApi.batchApplyPosition(body)

    /**
     * This is the single-position counterpart of batchApplyPosition above; both pass the body map
     * through untouched.
     */
    suspend fun applyPosition(body: Map<String, Any>) = posApi.applyPosition(body)

}
