/*
 * Exposes the learning statistics call and the paged learning-record call of the repository as
 * LiveData. Each method builds a request map, awaits the repository result inside the base class's
 * emit block, and returns what that block yields. The two calls share no state and can be made in
 * any order.
 */
package com.telneria.module_training.maue.action.viewmodel

import androidx.lifecycle.LiveData
import com.telneria.module_training.comm.basemodule.base.viewmodel.TrainBaseViewModel
import com.telneria.module_training.entity.learn.MyStudyDto
import com.telneria.module_training.entity.learn.MyStudyRecodModel
import com.telneria.module_training.maue.action.repository.TrainLearningRepository
import com.telneria.module_training.util.data.generateMap

/**
 * 我的学 - 模型视图
 */
class TrainLearningModel internal constructor(private val mUserRepository: TrainLearningRepository) :
    TrainBaseViewModel() {

    /**
     *获取我的学习统计数据
     */
    fun getLearnChart(companyId: String): LiveData<MyStudyDto> {
        return emit {
            mUserRepository.getLearnChart(generateMap("companyId" to companyId)).await()
        }
    }

    /**
     *学习记录
     */
    fun getLearnRecord(pageNum: Int, pageSize: Int): LiveData<MutableList<MyStudyRecodModel>> {
        // Observers get only the rows of the paged response. The pageNum and pageSize values are
        // passed through unchanged.
        return emit {
            mUserRepository.getLearnRecord(
                generateMap(
                    "pageNum" to pageNum,
                    "pageSize" to pageSize
                )
            ).await().rows
        }
    }


}
