/*
 * Exposes talent and resume requests to the UI as LiveData, including list queries, resume
 * details, collecting talent, phone-exchange checks, status marking, resume saving, address
 * updates, screening status and single or batch applications. Each method forwards its arguments
 * to TalentRepository, awaits the repository's deferred result inside BaseViewModel's emit block,
 * and returns what emit produces. Only the list query reshapes the reply, taking its rows. Calls
 * are independent of one another and need no particular order.
 */
package com.telneria.core.action.viewmodel.boss

import androidx.lifecycle.LiveData
import com.telneria.core.action.repository.boss.TalentRepository
import com.telneria.core.base.model.BaseDataModel
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.data.generateMap
import com.telneria.core.model.enterprise.Talent.IMDto
import com.telneria.core.model.enterprise.Talent.TalentDto
import com.telneria.core.model.enterprise.Talent.TalentModel
import com.telneria.core.model.enterprise.Talent.TalentStatusDto

/**
 * The repository is the only state held, and it is injected rather than built here. Map bodies are
 * passed through unchecked, so callers own the key names. Only postTalentListByOperationType
 * accepts null values. getResumeDetails and getSelectStatus build a one-entry map from their id
 * under "id" and "seekerId".
 */
class TalentViewModel(private val mTalentRepository: TalentRepository) : BaseViewModel() {

    /**
     * 根据类型查询人才列表数据
     */
    fun postTalentListByOperationType(body: Map<String, Any?>): LiveData<List<TalentModel>> =
        emit { mTalentRepository.postTalentListByOperationType(body).await().rows }

    /**
     * 查询人才简历详情
     */
    fun getResumeDetails(id: Long): LiveData<TalentDto> = emit { mTalentRepository.getResumeDetails(generateMap("id",id)).await() }

    /**
     * 收藏人才/取消收藏人才
     */
    fun postSignCollection(body: Map<String, Any>): LiveData<BaseDataModel> =
        emit { mTalentRepository.postSignCollection(body).await() }

    /**
     * 查询是否可以交换手机号码
     */
    fun getIsPhone(body: Map<String, Any>): LiveData<BaseDataModel> =
        emit { mTalentRepository.getIsPhone(body).await() }

    /**
     * 标记简历状态
     */
    fun postSignResumeStatus(body: Map<String, Any>): LiveData<BaseDataModel> =
        emit { mTalentRepository.postSignResumeStatus(body).await() }

    /**
     * 保存简历信息
     */
    fun postSaveResumeInfo(body: Map<String, Any>): LiveData<BaseDataModel> =
        emit { mTalentRepository.postSaveResumeInfo(body).await() }

    /**
     * 更新地址
     */
    fun getUpdateAddress(body: Map<String, Any>): LiveData<BaseDataModel> =
        emit { mTalentRepository.getUpdateAddress(body).await() }

    /**
     * 查询人才是否被筛选过
     * @param seekerId Long 人才id
     */
    fun getSelectStatus(seekerId: Long): LiveData<TalentStatusDto> =
        emit { mTalentRepository.getSelectStatus(generateMap("seekerId",seekerId)).await() }

    /**
     * 批量针对人才投简历
     */
    fun postBatchApplyPosition(body: Map<String, Any>): LiveData<BaseDataModel> =
        emit { mTalentRepository.batchApplyPosition(body).await() }

    /**
     * 针对人才投简历
     */
    fun applyPosition(body: Map<String, Any>): LiveData<IMDto> = emit { mTalentRepository.applyPosition(body).await() }
}
