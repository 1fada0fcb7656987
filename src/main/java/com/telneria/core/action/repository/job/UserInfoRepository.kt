/*
 * Wraps a JobApi instance for user-profile network calls: dictionaries, boss and resume updates,
 * recommendations, the current user and file uploads. Each method forwards its argument to the
 * JobApi method of the same or a close name and returns the resulting Deferred without awaiting
 * it. No results are cached, so every call issues a new request.
 */
package com.telneria.core.action.repository.job

import com.telneria.core.action.api.JobApi
import com.telneria.core.base.model.BaseDataModel
import com.telneria.core.base.model.RecruitBaseModel
import com.telneria.core.model.common.CommUpload
import com.telneria.core.model.common.RoleDto
import com.telneria.core.model.job.InteractiveData
import com.telneria.core.model.job.JobUserInfo
import com.telneria.core.model.job.RecommendPosition
import com.telneria.core.model.job.SeekInfo
import com.telneria.core.model.job.UserDictDto
import kotlinx.coroutines.Deferred
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Part
import retrofit2.http.QueryMap

class UserInfoRepository {


    /**
     * Although named for users, this field has the same JobApi type that JobPositionRepository
     * uses.
     */
    private val mUserApi: JobApi

    //网络数据源
    constructor(mUserApi: JobApi) {
        this.mUserApi = mUserApi
    }

    /**
     * The repository method name differs from the JobApi method it forwards to, getUserSexAsync.
     */
    suspend fun getUserSexApiAsync(): Deferred<UserDictDto> {
        return mUserApi.getUserSexAsync()
    }

    suspend fun getUserEducation(): Deferred<UserDictDto> {
        return mUserApi.getUserEducation()
    }

    suspend fun getWorkExperience(): Deferred<UserDictDto> {
        return mUserApi.getWorkExperience()
    }

    suspend fun getWelfares(): Deferred<UserDictDto> {
        return mUserApi.getWelfares()
    }

    suspend fun saveBossInfo(@QueryMap param: Map<String, Any>): Deferred<BaseDataModel> {
        return mUserApi.saveBossInfo(param)
    }

    suspend fun updatePersonResume(@QueryMap param: Map<String, Any>): Deferred<BaseDataModel> {
        return mUserApi.updatePersonResume(param)
    }

    /**
     * Takes no parameters, so the call itself must determine which user and which type change are
     * meant.
     */
    suspend fun updateCurrentUserType(): Deferred<BaseDataModel> {
        return mUserApi.updateCurrentUserType()
    }

    suspend fun getPositionByCategory(@QueryMap param: Map<String, Any>): Deferred<RecruitBaseModel<InteractiveData>> {
        return mUserApi.getPositionByCategory(param)
    }

    /**
     * Unlike getPositionByCategory above, the recommendation query goes in a body map rather than
     * a query map.
     */
    suspend fun queryRecommendPosition(@Body param: Map<String, Any>): Deferred<RecruitBaseModel<RecommendPosition>> {
        return mUserApi.queryRecommendPosition(param)
    }
    suspend fun getSeekerInfo(): Deferred<RecruitBaseModel<SeekInfo>>{
        return mUserApi.getSeekerInfo()
    }

    suspend fun getResume(): Deferred<RecruitBaseModel<JobUserInfo>> {
        return mUserApi.getResume()
    }


    suspend fun getUser(): Deferred<RoleDto> {
        return mUserApi.getUser()
    }

    /**
     * This is the only method here that is not suspend, so it can be called outside a coroutine;
     * the Deferred still has to be awaited to get the upload result.
     */
    fun upLoadFile(@Part part: MultipartBody.Part): Deferred<RecruitBaseModel<CommUpload>> {
        return mUserApi.upLoadFile(part)
    }

}
