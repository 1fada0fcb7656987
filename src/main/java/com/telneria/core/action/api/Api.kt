/*
 * Declares the Retrofit service for the recruitment backend, mostly under boss/ paths:
 * dictionaries, region and category trees, publishing and changing positions, recommendation and
 * bonus records, seeker resumes, SMS invitations, sharing and image upload. Retrofit builds the
 * implementation from the annotations. Each method returns a Deferred that the caller awaits,
 * holding the response body converted to the declared DTO. Lookups send a @QueryMap with one query
 * parameter per entry, while writes mostly POST a Map as the body. Base URL, converters and the
 * Deferred adapter come from the Retrofit instance that creates this interface, and paths starting
 * with "/" replace any path the base URL carries.
 */
package com.telneria.core.action.api

import com.telneria.core.base.model.BaseDataModel
import com.telneria.core.base.model.RecruitBaseModel
import com.telneria.core.model.common.CommUpload
import com.telneria.core.model.common.PositionCategoryDto
import com.telneria.core.model.common.RoleDto
import com.telneria.core.model.enterprise.AddressDto
import com.telneria.core.model.enterprise.Interaction
import com.telneria.core.model.enterprise.Sms
import com.telneria.core.model.enterprise.SmsDetailDTo
import com.telneria.core.model.enterprise.Talent.IMDto
import com.telneria.core.model.enterprise.Talent.TalentDto
import com.telneria.core.model.enterprise.Talent.TalentStatusDto
import com.telneria.core.model.enterprise.UserCompanyInfo
import com.telneria.core.model.enterprise.UserInfo
import com.telneria.core.model.enterprise.position.PositionDetailDto
import com.telneria.core.model.enterprise.position.PositionSimpleDetailDto
import com.telneria.core.model.enterprise.position.ShareDto
import com.telneria.core.model.enterprise.recommend.ExtensionDetailDto
import com.telneria.core.model.enterprise.recommend.MineRecommendDto
import com.telneria.core.model.enterprise.recommend.MineRecommendHeaderDto
import com.telneria.core.model.enterprise.recommend.MyRecommendDetailDto
import com.telneria.core.model.enterprise.recommend.PositionRecommendDto
import com.telneria.core.model.enterprise.recommend.RecommendModelDto
import com.telneria.core.model.enterprise.recommend.RecommendReferrerDto
import com.telneria.core.model.enterprise.recommend.RecruiterRecommendDto
import com.telneria.core.model.job.UserDictDto
import kotlinx.coroutines.Deferred
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Without this annotation Kotlin would emit wildcard types for the value type of the Map
 * parameters. Retrofit rejects parameter types containing wildcards when it parses a method, so
 * every map-taking call would fail once Retrofit reads it.
 */
@JvmSuppressWildcards
interface Api {

    /**
     * 切换当前用户类型
     */
    @POST("/api/hrm-recruitment/recruitment/common/user/updateCurrentType")
    fun updateCurrentUserType(): Deferred<BaseDataModel>

    /**
     * 获取当前用户角色
     */
    @GET("/api/hrm-recruitment/recruitment/common/user/getUserRole")
    fun getUserRole(): Deferred<RoleDto>

    /**
     * Each typeRows method fetches one dictionary whose key is fixed in the path, and all of them
     * parse into UserDictDto. No parameter selects the dictionary, so reading a new one means
     * adding a method with its key.
     */
    @GET("/api/hrm-recruitment/system/dict/data/typeRows/re_position_category")
    fun getPositionCategoryList(): Deferred<UserDictDto>

    @GET("/api/hrm-recruitment/system/dict/data/typeRows/re_work_experience")
    fun getWorkExperience(): Deferred<UserDictDto>

    /**
     * The _boss keys name dictionaries separate from re_work_experience and re_study_education, so
     * their entries can differ from the plain ones even though both parse into the same type.
     */
    @GET("/api/hrm-recruitment/system/dict/data/typeRows/re_work_experience_boss")
    fun getWorkExperienceBoss(): Deferred<UserDictDto>

    @GET("/api/hrm-recruitment/system/dict/data/typeRows/re_study_education_boss")
    fun getEducationBoss(): Deferred<UserDictDto>

    @GET("/api/hrm-recruitment/system/dict/data/typeRows/re_study_education")
    fun getEducation(): Deferred<UserDictDto>

    @GET("/api/hrm-recruitment/system/dict/data/typeRows/re_welfares")
    fun getWelfares(): Deferred<UserDictDto>

    @GET("/api/hrm-recruitment/system/dict/data/typeRows/re_position_size")
    fun getCompanySize(): Deferred<UserDictDto>

    @GET("/api/hrm-recruitment/system/dict/data/typeRows/re_position_category_hot")
    fun getHotPositionList(): Deferred<UserDictDto>

    /**
     * This call returns the whole category tree in one response, while getPositionCategoryLikeName
     * narrows it by whatever filter the query map carries. The industry tree also parses into
     * PositionCategoryDto, so the type alone does not tell which tree a result holds.
     */
    @GET("/api/hrm-recruitment/recruitment/boss/category/getPositionCategoryTreeList")
    fun getPositionCategoryTreeList(): Deferred<PositionCategoryDto>

    @GET("/api/hrm-recruitment/recruitment/boss/category/getPositionCategoryLikeName")
    fun getPositionCategoryLikeName(@QueryMap param:Map<String, Any>): Deferred<PositionCategoryDto>

    @GET("/api/hrm-recruitment/recruitment/boss/industry/getTreeList")
    fun getPositionCategoryIndustryTreeList(): Deferred<PositionCategoryDto>

    /**
     * Region search, child lookup and both tree reads all return AddressDto. The search and the
     * child lookup take their filter entirely from the caller's map, whose type forbids null
     * values.
     */
    @GET("/api/hrm-recruitment/recruitment/person/region/selectLikeSterrt")
    fun getSearchCityList(@QueryMap param:Map<String, Any>): Deferred<AddressDto>

    @GET("/api/hrm-recruitment/recruitment/person/region/selectTreeParentId")
    fun getDistrictList(@QueryMap param:Map<String, Any>): Deferred<AddressDto>

    @GET("/api/hrm-recruitment/recruitment/person/region/selectTreeRegionInfo")
    fun getCityList(): Deferred<AddressDto>

    @GET("/api/hrm-recruitment/recruitment/person/region/selectTreeRegionInfoNow")
    fun getCityListOneLevel(): Deferred<AddressDto>

    /**
     * The payload here sits inside a RecruitBaseModel wrapper parameterised with UserCompanyInfo,
     * not in a flat DTO.
     */
    @GET("/api/hrm-recruitment/recruitment/boss/recruiter/getUserAndCompanyInfo")
    fun getUserAndCompanyInfo(): Deferred<RecruitBaseModel<UserCompanyInfo>>

    /**
     * Values here are Any?, unlike most maps in this interface, so optional position fields can be
     * put as null. Whether they reach the server as JSON nulls or are dropped depends on the
     * converter configured on the Retrofit instance.
     */
    @POST("/api/hrm-recruitment/recruitment//boss/position/savePosition")
    fun postReleasePosition(@Body param:Map<String, Any?>): Deferred<BaseDataModel>

    @POST("/api/hrm-recruitment/recruitment//boss/position/updatePosition")
    fun postUpdatePosition(@Body param:Map<String, Any?>): Deferred<BaseDataModel>

    @POST("/api/hrm-recruitment/recruitment//boss/position/updatePositionStatus")
    fun postUpdatePositionStatus(@Body param:Map<String, Any>): Deferred<BaseDataModel>

    @GET("/api/hrm-recruitment/recruitment//boss/position/getPositionDetail")
    fun getPositionDetail(@QueryMap param:Map<String, Any>): Deferred<PositionDetailDto>

    /**
     * getList and getListPosition both list positions; the second parses into the smaller
     * PositionSimpleDetailDto.
     */
    @GET("/api/hrm-recruitment/recruitment//boss/position/getList")
    fun getReleasePositionList(): Deferred<PositionDetailDto>

    @GET("/api/hrm-recruitment/recruitment//boss/position/getListPosition")
    fun getSimpleReleasePositionList(): Deferred<PositionSimpleDetailDto>

    @GET("/api/hrm-recruitment/recruitment//boss/position/getPositionList")
    fun getNormalPositionList(@QueryMap param:Map<String, Any>): Deferred<UserDictDto>

    @GET("/api/hrm-recruitment/recruitment//boss/position/getRecruiterNoRecommendPositionList")
    fun getRecruiterNoRecommendPositionList(): Deferred<ExtensionDetailDto>

    @GET("/api/hrm-recruitment/recruitment//boss/position/getPositionListByStatus")
    fun getPositionListByStatus(@QueryMap param:Map<String, Any>): Deferred<PositionDetailDto>

    /**
     * 查询招聘和未开启职位列表
     */
    @GET("/api/hrm-recruitment/recruitment//boss/position/getOpenAndClosePositionList")
    fun getOpenAndClosePositionList(): Deferred<PositionDetailDto>

    @GET("/api/hrm-recruitment/recruitment/boss/recommend/getPositionRecommendList")
    fun getPositionRecommendList(@QueryMap param:Map<String, Any>): Deferred<PositionRecommendDto>

    @GET("/api/hrm-recruitment/recruitment/boss/recommend/getRecruiterPositionRecommendList")
    fun getRecruiterPositionRecommendList(@QueryMap param:Map<String, Any>): Deferred<RecruiterRecommendDto>

    /**
     * getRecommendReferrerList, getSuccessRecommendSeekerList and getRecommendSeekerList all call
     * getRecommendReferrerAndBonus and differ only in the type the body is converted to. What the
     * server returns is driven by the query map the caller passes.
     */
    @GET("/api/hrm-recruitment/recruitment/boss/recommend/getRecommendReferrerAndBonus")
    fun getRecommendReferrerList(@QueryMap param:Map<String, Any>): Deferred<RecommendReferrerDto>

    @GET("/api/hrm-recruitment/recruitment/boss/recommend/getRecommendReferrerAndBonus")
    fun getSuccessRecommendSeekerList(@QueryMap param:Map<String, Any>): Deferred<PositionDetailDto>

    @GET("/api/hrm-recruitment/recruitment/boss/recommend/getRecommendReferrerAndBonus")
    fun getRecommendSeekerList(@QueryMap param:Map<String, Any>): Deferred<PositionDetailDto>

    /**
     * Save, update and updateRecommendPositionStatus each POST the whole map as the body.
     * changeRecommendStatus targets the same status endpoint with the same signature, so a change
     * to that path must be made in both.
     */
    @POST("/api/hrm-recruitment/recruitment/boss/recommend/saveRecommendPosition")
    fun saveRecommendPosition(@Body param:Map<String, Any>): Deferred<BaseDataModel>

    @POST("/api/hrm-recruitment/recruitment/boss/recommend/updateRecommendPosition")
    fun updateRecommendPosition(@Body param:Map<String, Any>): Deferred<BaseDataModel>

    @POST("/api/hrm-recruitment/recruitment/boss/recommend/updateRecommendPositionStatus")
    fun updateRecommendPositionStatus(@Body param:Map<String, Any>): Deferred<BaseDataModel>

    @POST
    fun postUpdatePositionTop(@Url url:String): Deferred<BaseDataModel>

    @POST
    fun postDeletePosition(@Url url:String): Deferred<BaseDataModel>

    @POST
    fun updateRecommendPositionReflashDate(@Url url:String): Deferred<BaseDataModel>

    @POST("/api/hrm-recruitment/recruitment/boss/recommend/updateRecommendPositionStatus")
    fun changeRecommendStatus(@Body param:Map<String, Any>): Deferred<BaseDataModel>

    @POST("/api/hrm-recruitment/recruitment/person/recommendAward/changeBonusStatus")
    fun changMyPayStatus(@Body param:Map<String, Any>): Deferred<BaseDataModel>

    /**
     * getByCondition filters with a POST body, getByStatus with query parameters and
     * getReserveSeeker with a person-side GET, yet all three parse into
     * RecruitBaseModel<Interaction>.
     */
    @POST("/api/hrm-recruitment/recruitment/boss/recruiter/getByCondition")
    fun bossGetCondition(@Body param:Map<String, Any>): Deferred<RecruitBaseModel<Interaction>>

    @GET("/api/hrm-recruitment/recruitment/boss/recruiter/getByStatus")
    fun getRecruiterByStatus(@QueryMap param:Map<String, Any>): Deferred<RecruitBaseModel<Interaction>>

    @GET("/api/hrm-recruitment/recruitment/person/position/getReserveSeeker")
    fun getReserveSeeker(@QueryMap param:Map<String, Any>): Deferred<RecruitBaseModel<Interaction>>

    @POST("/api/hrm-recruitment/recruitment/boss/recruiter/updateInfo")
    fun bossUpdateInfo(@Body param:Map<String, Any>): Deferred<BaseDataModel>

    @GET("/api/hrm-recruitment/recruitment/boss/details/getBySmsInviteId")
    fun getBySmsInviteId(@QueryMap param:Map<String, Any>): Deferred<RecruitBaseModel<SmsDetailDTo>>

    @GET("/api/hrm-recruitment/recruitment/boss/apply/selectStatus")
    fun getSelectStatus(@QueryMap param:Map<String, Any>): Deferred<TalentStatusDto>

    /**
     * The body allows null values, so unset filters can stay in the map. The result is the same
     * TalentDto type that getResumeDetails returns.
     */
    @POST("/api/hrm-recruitment/recruitment/boss/seeker/getByOperationType")
    fun postTalentListByOperationType(@Body param:Map<String, Any?>): Deferred<TalentDto>

    @GET("/api/hrm-recruitment/recruitment/boss/seeker/getResumeDetails")
    fun getResumeDetails(@QueryMap param:Map<String, Any>): Deferred<TalentDto>

    @POST("/api/hrm-recruitment/recruitment/boss/seeker/saveInfo")
    fun postSaveResumeInfo(@Body param:Map<String, Any>): Deferred<BaseDataModel>

    @POST("/api/hrm-recruitment/recruitment/boss/seeker/signCollection")
    fun postSignCollection(@Body param:Map<String, Any>): Deferred<BaseDataModel>

    @POST("/api/hrm-recruitment/recruitment/boss/seeker/signResumeStatus")
    fun postSignResumeStatus(@Body param:Map<String, Any>): Deferred<BaseDataModel>

    @POST("/api/hrm-recruitment/recruitment/boss/apply/applyPosition")
    fun applyPosition(@Body param:Map<String, Any>): Deferred<IMDto>

    @POST("/api/hrm-recruitment/recruitment/boss/apply/batchApplyPosition")
    fun batchApplyPosition(@Body param:Map<String, Any>): Deferred<BaseDataModel>

    @POST("/api/hrm-recruitment/recruitment/boss/invite/batchSendSms")
    fun batchSendSms(@Body param:Map<String, Any>): Deferred<BaseDataModel>

    /**
     * Although it updates an address, this is a GET, so the new values travel as query parameters
     * and the request has no body.
     */
    @GET("/api/hrm-recruitment/recruitment/boss/seeker/updateAddress")
    fun getUpdateAddress(@QueryMap param:Map<String, Any>): Deferred<BaseDataModel>

    /**
     * The Long id is written into the {id} path segment rather than into the query.
     */
    @GET("/api/hrm-recruitment/recruitment/boss/recommendAward/getRecommendPositionDetails/{id}")
    fun getMyRecommendPositionDetail(@Path("id")  id:Long): Deferred<MyRecommendDetailDto>

    @GET("/api/hrm-recruitment/recruitment/boss/recruiter/getInfo")
    fun getCurrentUserInfo(): Deferred<RecruitBaseModel<UserInfo>>

    @POST("/api/hrm-recruitment/recruitment/boss/apply/getIsPhone")
    fun getIsPhone(@QueryMap param:Map<String, Any>): Deferred<BaseDataModel>

    @GET("/api/hrm-recruitment/recruitment/boss/invite/getSendRecord")
    fun getSendRecord(): Deferred<RecruitBaseModel<Sms>>

    @GET("/api/hrm-recruitment/recruitment/common/positionShare/getDefault")
    fun getPositionShareList(@QueryMap param:Map<String, Any>): Deferred<ShareDto>

    @GET("/api/hrm-recruitment/recruitment/common/positionShare/getPoster")
    fun getPositionSharePoster(@QueryMap param:Map<String, Any>): Deferred<BaseDataModel>

    @GET("/api/hrm-recruitment/recruitment/boss/recommend/getRecommendPosition")
    fun getRecommendPositionDetail(@QueryMap param:Map<String, Any>): Deferred<ExtensionDetailDto>

    /**
     * The header summary and the paged list, which sends pageNum and pageSize as query parameters,
     * are separate requests, so showing both takes two calls.
     */
    @GET("/api/hrm-recruitment/recruitment/boss/recommendAward/getMyRecommendInfo")
    fun queryMyRecommendPositionHeader(): Deferred<MineRecommendHeaderDto>

    //检索该用户推荐的所有职位
    @GET("/api/hrm-recruitment/recruitment/boss/recommendAward/getMyRecommendList")
    fun queryMyRecommendPositionList(@Query("pageNum") pageNum: Int,
                                     @Query("pageSize")pageSize: Int): Deferred<MineRecommendDto>

    /**
     * The boss-side recommendation query POSTs its filters as a body and parses the result into
     * RecommendModelDto.
     */
    @POST("/api/hrm-recruitment/recruitment/boss/recommendAward/queryRecommendPositionList")
    fun queryRecommendPositionList(@Body param:Map<String, Any>): Deferred<RecommendModelDto>

    @POST("/api/hrm-recruitment/recruitment/boss/invite/restartSendSms")
    fun restartSendSms(@Body param:Map<String, Any>): Deferred<BaseDataModel>

    /***
     * 上传图片
     */
    @Multipart
    @POST("/api/hrm-recruitment/recruitment//common/upload")
    fun upLoadFile(@Part part: MultipartBody.Part): Deferred<RecruitBaseModel<CommUpload>>
}
