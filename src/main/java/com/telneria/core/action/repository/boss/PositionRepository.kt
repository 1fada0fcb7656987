/*
 * Groups the recruiter's position calls over the injected Api: publishing, editing, status and top
 * changes, deletion, city, category and dictionary lookups, and sharing. Every method forwards its
 * map, id or URL string unchanged to the Api method of the same name and returns its result.
 * Nothing is cached, merged or validated here, and no call needs another to run first.
 */
package com.telneria.core.action.repository.boss

import com.telneria.core.action.api.Api

/**
 * 招聘 - 岗位为数据处理层( 招聘 )
 */
class PositionRepository(private val posApi: Api) {
    //获取信誉分置顶岗位列表
    suspend fun getNormalPositionList(body: Map<String, Any>) = posApi.getNormalPositionList(body)

    //校招岗位列表
    suspend fun getRecruiterNoRecommendPositionList() = posApi.getRecruiterNoRecommendPositionList()

    //获取已发布职位列表
    suspend fun getReleasePositionList() = posApi.getReleasePositionList()

    //获取已发布职位简要列表
    suspend fun getSimpleReleasePositionList() = posApi.getSimpleReleasePositionList()

    //获取信息详情
    suspend fun getPositionDetail(body: Map<String, Any>) = posApi.getPositionDetail(body)

    //新版客户端-我推荐的- 岗位详情
    suspend fun getMyRecommendPositionDetail(id: Long) = posApi.getMyRecommendPositionDetail(id)

    //查询城市列表(新版)
    suspend fun getCityList() = posApi.getCityList()

    /**
     * Takes no arguments, unlike the searched city list below, which needs a body map.
     */
    suspend fun getCityListOneLevel() = posApi.getCityListOneLevel()

    /**
     * The body map is forwarded unchanged, so any search text or filter keys come wholly from the
     * caller.
     */
    suspend fun getSearchCityList(body: Map<String, Any>) = posApi.getSearchCityList(body)

    //城市区域查询
    suspend fun getDistrictList(body: Map<String, Any>) = posApi.getDistrictList(body)

    //发布招聘职位
    suspend fun postReleasePosition(body: Map<String, Any?>) = posApi.postReleasePosition(body)

    //修改职位
    suspend fun postUpdatePosition(body: Map<String, Any?>) = posApi.postUpdatePosition(body)

    //根据状态查询职位列表
    suspend fun getPositionListByStatus(body: Map<String, Any>) = posApi.getPositionListByStatus(body)

    //更新岗位状态
    suspend fun postUpdatePositionStatus(body: Map<String, Any>) = posApi.postUpdatePositionStatus(body)

    //人才-我的职位置顶
    suspend fun postUpdatePositionTop(url: String) = posApi.postUpdatePositionTop(url)

    //人才-我的职位删除
    suspend fun postDeletePosition(url: String) = posApi.postDeletePosition(url)

    //根据职位名称查询岗位分类
    suspend fun getPositionCategoryLikeName(body: Map<String, Any>) = posApi.getPositionCategoryLikeName(body)

    //查询岗位分类 ---岗位类别
    suspend fun getPositionCategoryTreeList() = posApi.getPositionCategoryTreeList()

    //获取热门职位列表
    suspend fun getHotPositionList() = posApi.getHotPositionList()

    //拉取福利列表
    suspend fun getWelfares() = posApi.getWelfares()

    /**
     * The plain and Boss variants of work experience and education are separate Api calls, and
     * nothing here maps one onto the other.
     */
    suspend fun getWorkExperience()  =  posApi.getWorkExperience()

    suspend fun getWorkExperienceBoss() = posApi.getWorkExperienceBoss()

    /**
     * The result is not kept here, so every call goes to the Api again.
     */
    suspend fun getEducation() = posApi.getEducation()

    suspend fun getEducationBoss()  = posApi.getEducationBoss()


    /**
     * Share list and share poster are independent calls; neither reads the other's result, so the
     * caller must carry any needed values into each body map.
     */
    suspend fun getPositionShareList(body: Map<String, Any>) = posApi.getPositionShareList(body)

    suspend fun getPositionSharePoster(body: Map<String, Any>) = posApi.getPositionSharePoster(body)
}
