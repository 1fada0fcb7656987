/*
 * Wraps the injected JobApi as the job feature's gateway for position-related network calls. Each
 * method passes its arguments straight to the JobApi method of the same name and returns that
 * call's Deferred without awaiting or changing it, so callers must await it and check the wrapped
 * result themselves. The class holds no state besides the JobApi reference, so calls need no
 * particular order.
 */
package com.telneria.core.action.repository.job

import com.telneria.core.action.api.JobApi
import com.telneria.core.base.model.BaseDataModel
import com.telneria.core.base.model.RecruitBaseModel
import com.telneria.core.model.job.ApplyPosition
import com.telneria.core.model.job.JobPosition
import com.telneria.core.model.job.Position
import com.telneria.core.model.job.PositionDetailData
import com.telneria.core.model.job.ProvinceCity
import com.telneria.core.model.job.SeekWantPositions
import com.telneria.core.model.job.UserDictDto
import com.telneria.core.model.job.WantPositions
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.QueryMap
import retrofit2.http.Url

class JobPositionRepository {

    /**
     * The only dependency; it is set once in the constructor and never replaced.
     */
    private val mJobApi: JobApi

    constructor(mJobApi: JobApi) {
        this.mJobApi = mJobApi
    }

    suspend fun getWantPositions(): Deferred<RecruitBaseModel<WantPositions>> {
        return mJobApi.getWantPositions()
    }

    suspend fun getCategoryPosition(@QueryMap param: Map<String, Any>): Deferred<RecruitBaseModel<JobPosition>> {
        return mJobApi.getCategoryPosition(param)
    }

    suspend fun getNearbyPosition(@QueryMap param: Map<String, Any>): Deferred<RecruitBaseModel<JobPosition>> {
        return mJobApi.getNearbyPosition(param)
    }

    suspend fun getEachDayGainMoneyPosition(@QueryMap param: Map<String, Any>): Deferred<RecruitBaseModel<JobPosition>> {
        return mJobApi.getEachDayGainMoneyPosition(param)
    }

    /**
     * Takes no parameters, so the whole region tree comes back in one response.
     */
    suspend fun getTreeRegionInfo(): Deferred<RecruitBaseModel<ProvinceCity>> {
        return mJobApi.getTreeRegionInfo()
    }

    suspend fun getPositionDetail(@QueryMap param: Map<String, Any>): Deferred<RecruitBaseModel<PositionDetailData>> {
        return mJobApi.getPositionDetail(param)

    }

    suspend fun getAllPosition(): Deferred<RecruitBaseModel<Position>> {
        return mJobApi.getAllPosition()
    }

    suspend fun getSeekerWantPosition(): Deferred<RecruitBaseModel<SeekWantPositions>> {
        return mJobApi.getSeekerWantPosition()
    }

    /**
     * Same call as UserInfoRepository.getWelfares; both return the shared dictionary type
     * UserDictDto.
     */
    suspend fun getWelfares(): Deferred<UserDictDto> {
        return mJobApi.getWelfares()
    }

    suspend fun getSalary(): Deferred<UserDictDto> {
        return mJobApi.getSalary()
    }

    /**
     * Saving the wanted position passes a query map, while the favorite, apply and address writes
     * below pass a body map.
     */
    suspend fun saveSeekerWantPosition(@QueryMap param: Map<String, Any>): Deferred<BaseDataModel> {
        return mJobApi.saveSeekerWantPosition(param)
    }

    suspend fun addPositionFavorite(@Body param: Map<String, Any>): Deferred<BaseDataModel> {
        return mJobApi.addPositionFavorite(param)
    }

    /**
     * The caller builds the complete request URL, including any id of the favorite to remove.
     */
    suspend fun deletePositionFavorite(@Url url:String): Deferred<BaseDataModel> {
        return mJobApi.deletePositionFavorite(url)
    }

    suspend fun applyPosition(@Body param: Map<String, Any>): Deferred<RecruitBaseModel<ApplyPosition>> {
        return mJobApi.applyPosition(param)
    }

    suspend fun updateAddress(@Body param: Map<String, Any>): Deferred<BaseDataModel> {
        return mJobApi.updateAddress(param)
    }

}
