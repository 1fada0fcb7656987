/*
 * Exposes position, category, city, dictionary and sharing requests as LiveData for the screens
 * that use this view model. Each method builds its request argument, calls the matching
 * PositionRepository method, awaits that call, and returns either the whole result or only its
 * rows list inside the block given to emit from BaseViewModel. The repository is the only state
 * held, and no method reads another's output, so the shown code needs no particular call order.
 */
package com.telneria.core.action.viewmodel.boss

import androidx.lifecycle.LiveData

import com.telneria.core.action.repository.boss.PositionRepository
import com.telneria.core.base.model.BaseDataModel
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.data.generateMap
import com.telneria.core.model.common.PositionCategoryDto
import com.telneria.core.model.common.PositionCategoryModel
import com.telneria.core.model.enterprise.AddressDto
import com.telneria.core.model.enterprise.AddressModel
import com.telneria.core.model.enterprise.position.PositionDetailDto
import com.telneria.core.model.enterprise.position.PositionDetailModel
import com.telneria.core.model.enterprise.position.PositionSimpleDetailDto
import com.telneria.core.model.enterprise.position.PositionSimpleDetailModel
import com.telneria.core.model.enterprise.position.ShareDto
import com.telneria.core.model.enterprise.recommend.ExtensionDetailDto
import com.telneria.core.model.enterprise.recommend.ExtensionDetailModel
import com.telneria.core.model.enterprise.recommend.MyRecommendDetailDto
import com.telneria.core.model.job.UserDictDto
import com.telneria.core.model.job.UserDictModel

/**
 * The repository comes in through the constructor, so callers or a factory decide which instance
 * backs every request made here.
 */
class PositionViewModel(private val mPositionRepository: PositionRepository) : BaseViewModel() {

    /**
     * 获取开放的职位列表
     */
    fun getNormalPositionList(pageNum: Int, pageSize: Int): LiveData<List<UserDictModel>> = emit {
        // The page number and size go in under the keys pageNum and pageSize; the repository
        // receives them as one map, not as separate arguments.
        val data = generateMap(
            "pageNum" to pageNum,
            "pageSize" to pageSize
        )
        // Only rows is returned, so any other fields of the paged response are dropped before they
        // reach observers.
        mPositionRepository.getNormalPositionList(
                data
        ).await().rows
    }

    /**
     * 获取同时招聘
     */
    fun getReleasePositionList(): LiveData<List<PositionDetailModel>> = emit {
        // Returns the full PositionDetailModel rows, while the method below returns the lighter
        // PositionSimpleDetailModel rows from a separate repository call.
        mPositionRepository.getReleasePositionList().await().rows
    }

    /**
     * 获取同时招聘
     */
    fun getSimpleReleasePositionList(): LiveData<List<PositionSimpleDetailModel>> = emit {
        mPositionRepository.getSimpleReleasePositionList().await().rows
    }

    /**
     * This list comes back as ExtensionDetailModel rows, not position models.
     */
    fun getRecruiterNoRecommendPositionList(): LiveData<List<ExtensionDetailModel>> = emit {
        mPositionRepository.getRecruiterNoRecommendPositionList().await().rows
    }

    /**
     * 获取搜索相关的职位列表
     */
    fun getPositionCategoryLikeName(name:String): LiveData<List<PositionCategoryModel>> = emit {
        // The search text is sent under the key name, and the matching categories come back as
        // rows.
        mPositionRepository.getPositionCategoryLikeName(generateMap(Pair("name",name))).await().rows
    }

    /**
     * 获取分类列表树
     */
    fun getPositionCategoryTreeList(): LiveData<List<PositionCategoryModel>> = emit {
        mPositionRepository.getPositionCategoryTreeList().await().rows
    }

    /**
     * The awaited result is returned whole as a PositionDetailDto, not reduced to rows, and the id
     * is wrapped in a map under the key id.
     */
    fun getPositionDetail(id: Long): LiveData<PositionDetailDto> = emit {
        mPositionRepository.getPositionDetail(generateMap(Pair("id", id))).await()
    }

    fun getCityList(): LiveData<List<AddressModel>> = emit {
        mPositionRepository.getCityList().await().rows
    }

    fun getCityListOneLevel(): LiveData<List<AddressModel>> = emit {
        mPositionRepository.getCityListOneLevel().await().rows
    }

    fun getSearchCityList(name: String): LiveData<List<AddressModel>> = emit {
        mPositionRepository.getSearchCityList(generateMap(Pair("name", name))).await().rows
    }

    fun getDistrictList(id: Long): LiveData<List<AddressModel>> = emit {
        // The given id is sent under the key parentId, so it selects the children of that address
        // entry.
        mPositionRepository.getDistrictList(generateMap(Pair("parentId", id))).await().rows
    }

    /**
     * The caller-built body map is passed through unchanged, so the caller must supply every key
     * the request needs.
     */
    fun postReleasePosition(body: Map<String, Any?>): LiveData<BaseDataModel> = emit {
        mPositionRepository.postReleasePosition(body).await()
    }

    fun postUpdatePosition(body: Map<String, Any?>): LiveData<BaseDataModel> = emit {
        mPositionRepository.postUpdatePosition(body).await()
    }

    /**
     * Same paging keys as getNormalPositionList, plus status to filter the list.
     */
    fun getPositionListByStatus(pageNum: Int, pageSize: Int, status: Int): LiveData<List<PositionDetailModel>> = emit {
        val data = generateMap(
            "pageNum" to pageNum,
            "pageSize" to pageSize,
            "status" to status
        )
        mPositionRepository.getPositionListByStatus(data).await().rows
    }

    /**
     * The id and the new status are packed into one map for postUpdatePositionStatus; the awaited
     * BaseDataModel is returned as is.
     */
    fun updatePositionStatus(id: Long, status: Int): LiveData<BaseDataModel> = emit {
        val data = generateMap(

            "id" to id,
            "status" to status
        )
        mPositionRepository.postUpdatePositionStatus(data).await()
    }

    /**
     * The url string goes to the repository as given, with no map built here, so the caller must
     * build the full request target.
     */
    fun postUpdatePositionTop(url: String): LiveData<BaseDataModel> = emit {
        mPositionRepository.postUpdatePositionTop(url).await()
    }

    fun postDeletePosition(url: String): LiveData<BaseDataModel> = emit {
        mPositionRepository.postDeletePosition(url).await()
    }

    fun getHotPositionList(): LiveData<List<UserDictModel>> = emit {
        mPositionRepository.getHotPositionList().await().rows
    }

    fun getWelfares(): LiveData<List<UserDictModel>> = emit {
        mPositionRepository.getWelfares().await().rows
    }

    fun getWorkExperience(): LiveData<List<UserDictModel>> = emit {
        mPositionRepository.getWorkExperience().await().rows
    }

    /**
     * The Boss variants here and in getEducationBoss call their own repository methods rather than
     * filtering the plain lists.
     */
    fun getWorkExperienceBoss(): LiveData<List<UserDictModel>> = emit {
        mPositionRepository.getWorkExperienceBoss().await().rows
    }

    fun getEducation(): LiveData<List<UserDictModel>> = emit {
        mPositionRepository.getEducation().await().rows
    }

    fun getEducationBoss(): LiveData<List<UserDictModel>> = emit {
        mPositionRepository.getEducationBoss().await().rows
    }

    fun getPositionShareList(id: Long): LiveData<ShareDto> = emit {
        mPositionRepository.getPositionShareList(generateMap(Pair("id", id))).await()
    }

    /**
     * whichTemplate is sent next to the position id, so one position can yield different posters.
     */
    fun getPositionSharePoster(id: Long, whichTemplate: Int): LiveData<BaseDataModel> = emit {
        val data = generateMap(
            "id" to id,
            "whichTemplate" to whichTemplate
        )
        mPositionRepository.getPositionSharePoster(
            data
        ).await()
    }

    /**
     * The id is passed as a bare Long rather than wrapped in a map like the other id lookups, and
     * the repository method it calls is getMyRecommendPositionDetail.
     */
    fun getRecommendPositionDetail(id: Long): LiveData<MyRecommendDetailDto> = emit {
        mPositionRepository.getMyRecommendPositionDetail(id).await()
    }
}
