/*
 * Sends one record submission through the injected ZPengRepository and exposes the awaited reply
 * as LiveData via the base class's emit.
 */
package com.telneria.module_training.maue.action.viewmodel

import androidx.lifecycle.LiveData

import com.telneria.module_training.comm.basemodule.base.viewmodel.TrainBaseViewModel
import com.telneria.module_training.entity.base.BaseDataModel
import com.telneria.module_training.maue.action.repository.ZPengRepository
import com.telneria.module_training.util.data.generateMap

class ZPengViewModel( private val  zPengRepository: ZPengRepository) : TrainBaseViewModel() {

    /**
     * The type and userId are passed to generateMap as two key/value pairs, under "type" and
     * "userId".
     */
    fun zpSubmitRecord(type:Int,userId:String): LiveData<BaseDataModel> =
        emit { zPengRepository.zpSubmitRecord(generateMap("type", type,"userId", userId)).await() }



}
