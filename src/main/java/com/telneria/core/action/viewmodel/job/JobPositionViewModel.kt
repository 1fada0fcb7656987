/*
 * Exposes job-position requests to the UI as LiveData, with each method wrapping one
 * JobPositionRepository call inside the emit block inherited from BaseViewModel. Methods that take
 * inputs first pack them into a map with generateMap, passing alternating key and value arguments,
 * and then await the repository result. List endpoints hand back only the rows field, while the
 * detail, save, favorite, apply and address calls hand back the whole response model. The class
 * holds no fields besides the repository, so its methods have no required call order.
 */
package com.telneria.core.action.viewmodel.job

import androidx.lifecycle.LiveData
import com.telneria.core.action.repository.job.JobPositionRepository
import com.telneria.core.base.model.BaseDataModel
import com.telneria.core.base.model.RecruitBaseModel
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.data.generateMap
import com.telneria.core.model.job.ApplyPosition
import com.telneria.core.model.job.JobPosition
import com.telneria.core.model.job.Position
import com.telneria.core.model.job.PositionDetailData
import com.telneria.core.model.job.ProvinceCity
import com.telneria.core.model.job.SeekWantPositions
import com.telneria.core.model.job.UserDictModel
import com.telneria.core.model.job.WantPositions

class JobPositionViewModel(private val repository: JobPositionRepository) : BaseViewModel() {

    /**
     * Only rows reaches the observer, and every other part of the response is dropped.
     */
    fun getWantPositions(): LiveData<List<WantPositions>> =
        emit { repository.getWantPositions().await().rows }

    fun getCategoryPosition(categoryId: Int?, pageNum: Int, pageSize: Int): LiveData<List<JobPosition>> =
        emit {
            // A null categoryId is passed to generateMap unchanged, while the paging values come
            // from the caller.
            val params = generateMap("categoryId", categoryId, "pageNum", pageNum, "pageSize", pageSize)
            repository.getCategoryPosition(params).await().rows
        }

    /**
     * Coordinates arrive here as strings in latitude-then-longitude order, whereas updateAddress
     * takes Doubles with longitude first, so call sites must keep the two orders apart.
     */
    fun getNearbyPosition(gpsLatitude: String?, gpsLongitude: String?): LiveData<List<JobPosition>> =
        emit {
            val params = generateMap("gpsLatitude", gpsLatitude, "gpsLongitude", gpsLongitude)
            repository.getNearbyPosition(params).await().rows
        }

    fun getEachDayGainMoneyPosition(welfares: String?, pageNum: Int): LiveData<List<JobPosition>> =
        emit {
            // The page size is fixed at 15, so a pageNum of 3 asks for the third page of 15 items.
            val params = generateMap("welfares", welfares, "pageNum", pageNum, "pageSize", 15)
            repository.getEachDayGainMoneyPosition(params).await().rows
        }

    fun getTreeRegionInfo(): LiveData<List<ProvinceCity>> =
        emit { repository.getTreeRegionInfo().await().rows }

    fun getPositionDetail(id: Long): LiveData<RecruitBaseModel<PositionDetailData>> =
        emit {
            val params = generateMap("id", id)
            // The full RecruitBaseModel is returned rather than rows, so callers receive the whole
            // response and not just its payload.
            repository.getPositionDetail(params).await()
        }

    fun getAllPosition(): LiveData<List<Position>> =
        emit { repository.getAllPosition().await().rows }

    /**
     * 获取采集中的求职意向
     */
    fun getSeekerWantPosition(): LiveData<SeekWantPositions> =
        emit { repository.getSeekerWantPosition().await().data!! }

    fun getWelfares(): LiveData<List<UserDictModel>> =
        emit { repository.getWelfares().await().rows }

    fun getSalary(): LiveData<List<UserDictModel>> =
        emit { repository.getSalary().await().rows }

    fun saveSeekerWantPosition(
        wantCities: String,
        wantPositions: String,
        wantSalaryMax: Int?,
        wantSalaryMin: Int?,
        wantWelfares: String
    ): LiveData<BaseDataModel> =
        emit {
            // The nullable salary bounds go into the map as given, together with the three
            // caller-supplied strings.
            val params = generateMap(
                "wantCities", wantCities,
                "wantPositions", wantPositions,
                "wantSalaryMax", wantSalaryMax,
                "wantSalaryMin", wantSalaryMin,
                "wantWelfares", wantWelfares
            )
            repository.saveSeekerWantPosition(params).await()
        }

    fun addPositionFavorite(positionId: Long): LiveData<BaseDataModel> =
        emit {
            val params = generateMap("positionId", positionId)
            repository.addPositionFavorite(params).await()
        }


    /**
     * The url goes straight to the repository as a string, with no generateMap call.
     */
    fun deletePositionFavorite(url: String): LiveData<BaseDataModel> =
        emit {
            repository.deletePositionFavorite(url).await()
        }

    fun applyPosition(positionId: Long?): LiveData<RecruitBaseModel<ApplyPosition>> =
        emit {
            // deliverType and isChangePhone are fixed at 0 and 1, so every application sends the
            // same pair and only positionId varies, including when it is null.
            val params = generateMap("deliverType", 0, "isChangePhone", 1, "positionId", positionId)
            repository.applyPosition(params).await()
        }

    /**
     * 更新岗位信息中的地址信息
     */
    fun updateAddress(gpsLongitude: Double?, gpsLatitude: Double?): LiveData<BaseDataModel> =
        emit {
            val params = generateMap("gpsLongitude", gpsLongitude, "gpsLatitude", gpsLatitude)
            repository.updateAddress(params).await()
        }

}
