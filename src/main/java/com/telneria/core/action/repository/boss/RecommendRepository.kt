/*
 * Forwards the recommendation calls to the injected Api. These cover recommended positions and
 * their saving, updating and status, the recruiter's own recommendations, and referrers and the
 * seekers they sent. The suspend methods must run in a coroutine. The methods without suspend
 * return the Api's value directly and can be called from anywhere, which leaves it to the caller
 * to await or execute that value.
 */
package com.telneria.core.action.repository.boss

import com.telneria.core.action.api.Api

/**
 * 招聘 - 推荐数据处理层( 招聘 )
 */
class RecommendRepository(private val posApi: Api) {

    /**
     * Kept separate from the recruiter variant below; both take a body map, and neither adds or
     * changes keys.
     */
    suspend fun getPositionRecommendList(body: Map<String, Any>) = posApi.getPositionRecommendList(body)

    //招聘推荐职位列表
    suspend fun getRecruiterPositionRecommendList(body: Map<String, Any>) = posApi.getRecruiterPositionRecommendList(body)

    //保存职位推荐
    suspend fun saveRecommendPosition(body: Map<String, Any>) = posApi.saveRecommendPosition(body)

    suspend fun updateRecommendPosition(body: Map<String, Any>) = posApi.updateRecommendPosition(body)

    /**
     * Takes a ready URL string instead of a map, so any id must already be placed in the URL by
     * the caller.
     */
    suspend fun updateRecommendPositionReflashDate(url: String) = posApi.updateRecommendPositionReflashDate(url)

    suspend fun updateRecommendPositionStatus(body: Map<String, Any>) = posApi.updateRecommendPositionStatus(body)

    //查看推荐职位详情
    suspend fun getRecommendPositionDetail(body: Map<String, Any>) = posApi.getRecommendPositionDetail(body)

    //新版客户端-推荐职位列表
    fun queryRecommendPositionList(body: Map<String, Any>) = posApi.queryRecommendPositionList(body)

    //新版客户端-我推荐的-列表
    fun queryMyRecommendPositionList(pageNum: Int, pageSize: Int) = posApi.queryMyRecommendPositionList(pageNum,pageSize)

    //新版客户端-我推荐的-头部
    fun queryMyRecommendPositionHeader() = posApi.queryMyRecommendPositionHeader()

    //更新推荐职位人才状态
    fun changeRecommendStatus(body: Map<String, Any>) = posApi.changeRecommendStatus(body)

    /**
     * Like the block around it, this is not a suspend function, so it hands back the Api's return
     * value at once without suspending.
     */
    fun changMyPayStatus(body: Map<String, Any>) = posApi.changMyPayStatus(body)

    //获取老板信息
    fun getUserAndCompanyInfo() = posApi.getUserAndCompanyInfo()

    //推荐人列表
    suspend fun getRecommendReferrerList(body: Map<String, Any>) = posApi.getRecommendReferrerList(body)

    //推荐人职位--求职者投递列表
    suspend fun getRecommendSeekerList(body: Map<String, Any>) = posApi.getRecommendSeekerList(body)

    //推荐人职位--求职者录用/入职成功列表
    suspend fun getSuccessRecommendSeekerList(body: Map<String, Any>) = posApi.getSuccessRecommendSeekerList(body)
}
