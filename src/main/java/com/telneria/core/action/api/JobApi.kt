/*
 * Declares the Retrofit service for the person side: seeker profile and expected positions,
 * position lists by nearby, category or daily-pay, position detail, favorites, applying, resume
 * read and update, dictionaries, the region tree, recommendations and image upload. Calls return
 * Deferred results converted to the declared type; reads are mostly wrapped in RecruitBaseModel,
 * and writes return BaseDataModel. Several endpoints here are the same as in Api, among them
 * updateCurrentType, the welfares, experience and education dictionaries, boss/seeker/saveInfo,
 * updateAddress and upload, so changing one of those paths needs checking in both interfaces.
 * deletePositionFavorite takes a URL that the caller builds.
 */
package com.telneria.core.action.api

import com.telneria.core.base.model.BaseDataModel
import com.telneria.core.base.model.RecruitBaseModel
import com.telneria.core.model.common.CommUpload
import com.telneria.core.model.common.RoleDto
import com.telneria.core.model.common.ThirdTokenDto
import com.telneria.core.model.job.ApplyPosition
import com.telneria.core.model.job.InteractiveData
import com.telneria.core.model.job.JobPosition
import com.telneria.core.model.job.JobUserInfo
import com.telneria.core.model.job.Position
import com.telneria.core.model.job.PositionDetailData
import com.telneria.core.model.job.ProvinceCity
import com.telneria.core.model.job.RecommendPosition
import com.telneria.core.model.job.SeekInfo
import com.telneria.core.model.job.SeekWantPositions
import com.telneria.core.model.job.UserDictDto
import com.telneria.core.model.job.WantPositions
import kotlinx.coroutines.Deferred
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 *描述:个人端求职HTTP API
 */
@JvmSuppressWildcards
interface JobApi {
    /**
     * 切换当前用户类型
     */
    @POST("/api/hrm-recruitment/recruitment/common/user/updateCurrentType")
    fun updateCurrentUserType(): Deferred<BaseDataModel>

    /**
     * 获取当前用户
     */
    @GET("/api/hrm-recruitment/recruitment/person/seeker//getUser")
    fun getUser(): Deferred<RoleDto>

    /**
     * This requests the same sys_user_sex path as getUserSexAsync but adds a query map and
     * converts the body to ThirdTokenDto instead of UserDictDto. Retrofit picks the conversion
     * target from the declared return type, so the same response is parsed differently depending
     * on which of the two methods is called.
     */
    @GET("/api/hrm-recruitment/system/dict/data/typeRows/sys_user_sex")
    fun toGetUserSexAsync2(@QueryMap param: Map<String, Any>)
            :Deferred<ThirdTokenDto>

    /**
     * 求职信息录入，是否简历求职保存调用此接口【求职个人信息录入】
     */
    @POST("/api/hrm-recruitment/recruitment/boss/seeker/saveInfo")
    fun saveBossInfo(@Body param:Map<String, Any>): Deferred<BaseDataModel>

    /**
     * 获取期望职位列表
     */
    @GET("/api/hrm-recruitment/recruitment/person/category/getWantPositionsList")
    fun getWantPositions(): Deferred<RecruitBaseModel<WantPositions>>

    /**
     * 获取家附近职位
     */
    @GET("/api/hrm-recruitment/recruitment/person/position/getNearbyPositionList")
    fun getNearbyPosition(@QueryMap param:Map<String, Any>): Deferred<RecruitBaseModel<JobPosition>>

    /**
     * 获取入行补贴
     */
    @GET("/api/hrm-recruitment/recruitment/person/position/getEachDayGainMoneyPositionList")
    fun getEachDayGainMoneyPosition(@QueryMap param:Map<String, Any>): Deferred<RecruitBaseModel<JobPosition>>

    /**
     * 按类别获取职位
     */
    @GET("/api/hrm-recruitment/recruitment/person/position/getCategoryPositionList")
    fun getCategoryPosition(@QueryMap param:Map<String, Any>): Deferred<RecruitBaseModel<JobPosition>>

    /**
     * 获取求职类别
     */
    @GET("/api/hrm-recruitment/recruitment/boss/category/selectTreeCategory")
    fun getAllPosition(): Deferred<RecruitBaseModel<Position>>

    /**
     * 获取职位详细信息
     */
    @GET("/api/hrm-recruitment/recruitment/person/position/getPositionDetail")
    fun getPositionDetail(@QueryMap param:Map<String, Any>): Deferred<RecruitBaseModel<PositionDetailData>>

    /**
     * 获取省市区
     */
    @GET("/api/hrm-recruitment/recruitment/person/region/selectTreeRegionInfo")
    fun getTreeRegionInfo(): Deferred<RecruitBaseModel<ProvinceCity>>

    /**
     * 获取性别字典
     */
    @GET("/api/hrm-recruitment/system/dict/data/typeRows/sys_user_sex")
    fun getUserSexAsync()
            :Deferred<UserDictDto>

    /**
     * 获取薪资
     */
    @GET("/api/hrm-recruitment/system/dict/data/typeRows/re_salary")
    fun getSalary(): Deferred<UserDictDto>

    /**
     * 获取福利待遇
     */
    @GET("/api/hrm-recruitment/system/dict/data/typeRows/re_welfares")
    fun getWelfares(): Deferred<UserDictDto>

    /**
     * 获取工作经验
     */
    @GET("/api/hrm-recruitment/system/dict/data/typeRows/re_work_experience")
    fun getWorkExperience(): Deferred<UserDictDto>

    /**
     * 获取学历
     */
    @GET("/api/hrm-recruitment/system/dict/data/typeRows/re_study_education")
    fun getUserEducation(): Deferred<UserDictDto>

    /**
     * 申请职位
     */
    @POST("/api/hrm-recruitment/recruitment/person/record/applyPosition")
    fun applyPosition(@Body param:Map<String, Any>)
            :Deferred<RecruitBaseModel<ApplyPosition>>

    /**
     * 获取求职名称
     */
    @GET("/api/hrm-recruitment/recruitment/person/position/getByCategory")
    fun getPositionByCategory(@QueryMap param:Map<String, Any>)
            :Deferred<RecruitBaseModel<InteractiveData>>

    /**
     * 方法描述：
     * 保存职位收藏
     */
    @POST("/api/hrm-recruitment/recruitment/person/favorite/addPositionFavorite")
    fun addPositionFavorite(@Body param:Map<String, Any>): Deferred<BaseDataModel>

    /**
     * 方法描述：
     * 删除职位收藏
     */
    @POST
    fun deletePositionFavorite(@Url url:String): Deferred<BaseDataModel>


    /**
     * 方法描述：
     * 获取个人用户求职期望信息
     */
    @GET("/api/hrm-recruitment/recruitment/person/seeker/getSeekerInfo")
    fun getSeekerInfo()
    :Deferred<RecruitBaseModel<SeekInfo>>

    /**
     * 方法描述：
     * 保存个人用户求职信息
     */
    @POST("/api/hrm-recruitment/recruitment/person/seeker/saveSeekerWantPosition")
    fun saveSeekerWantPosition(@Body param:Map<String, Any>)
    :Deferred<BaseDataModel>

    /**
     * 方法描述：
     * 获取个人用户期望求职信息
     */
    @GET("/api/hrm-recruitment/recruitment/person/seeker/getSeekerWantPosition")
    fun getSeekerWantPosition()
    :Deferred<RecruitBaseModel<SeekWantPositions>>

    /**
     * 方法描述：
     * 更新个人用户求职信息
     */
    @POST("/api/hrm-recruitment/recruitment/person/seeker/updateResume")
    fun updatePersonResume(@Body param:Map<String, Any>): Deferred<BaseDataModel>

    /***
     * 获取上传简历信息
     */
    @GET("/api/hrm-recruitment/recruitment/person/seeker/getResume")
    fun getResume(): Deferred<RecruitBaseModel<JobUserInfo>>

    /**
     *  更新城市区域接口
     * **/
    @GET("/api/hrm-recruitment/recruitment/boss/seeker/updateAddress")
    fun updateAddress(@QueryMap param:Map<String, Any>): Deferred<BaseDataModel>

    /**
     * This POSTs the filter map to the person/recommend query, a different path from
     * Api.queryRecommendPositionList under boss/recommendAward. It wraps results as
     * RecommendPosition in RecruitBaseModel rather than as RecommendModelDto. The map's type
     * forbids null values, so absent filters must be left out rather than put as null.
     */
    @POST("/api/hrm-recruitment/recruitment/person/recommend/queryRecommendPositionList")
    fun queryRecommendPosition(@Body param:Map<String, Any>): Deferred<RecruitBaseModel<RecommendPosition>>



    /***
     * 上传图片
     */
    @Multipart
    @POST("/api/hrm-recruitment/recruitment//common/upload")
    fun upLoadFile(@Part part: MultipartBody.Part): Deferred<RecruitBaseModel<CommUpload>>
}
