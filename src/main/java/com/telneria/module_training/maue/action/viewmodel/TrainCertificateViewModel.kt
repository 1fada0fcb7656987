/*
 * Serves certificate data to observers as LiveData: each call packs its arguments into a key-value
 * map via generateMap, runs the matching TrainCertificateRepository request inside emit, awaits
 * it, and returns either the response's rows or the whole response.
 */
package com.telneria.module_training.maue.action.viewmodel

import androidx.lifecycle.LiveData

import com.telneria.module_training.comm.basemodule.base.viewmodel.TrainBaseViewModel
import com.telneria.module_training.entity.base.BaseDataModel
import com.telneria.module_training.entity.certemplate.CertificateDetailModel
import com.telneria.module_training.entity.certemplate.CertificateModel
import com.telneria.module_training.maue.action.repository.TrainCertificateRepository
import com.telneria.module_training.util.data.generateMap

class TrainCertificateViewModel(private val mUserRepository: TrainCertificateRepository) : TrainBaseViewModel() {

    /**
     * 证书列表
     */
    fun getCertificateList(pageNum: Int, pageSize: Int): LiveData<List<CertificateModel>> = emit {
        // Paging values are sent as given under pageNum and pageSize; only rows reach observers.
        mUserRepository.getCertificateList(
            generateMap(
                "pageNum", pageNum,
                "pageSize", pageSize
            )
        ).await().rows
    }

    /**
     * Same id parameter as getCertificateListDetails, but the whole BaseDataModel is returned
     * instead of rows.
     */
    fun getCertificateDetails(certificateId: Int): LiveData<BaseDataModel> = emit {
        mUserRepository.getCertificateDetailsApiAsync(
            generateMap(
                "id", certificateId
            )
        ).await()
    }

    /**
     * 证书详情
     */
    fun getCertificateListDetails(certificateId: Int): LiveData<List<CertificateDetailModel>> = emit {
        mUserRepository.getCertificateListDetailsApiAsync(
            generateMap(
                "id", certificateId
            )
        ).await().rows
    }
}
