/*
 * Forwards certificate queries to TrainApi. Each method passes its map of request parameters
 * straight through and returns the API's Deferred unchanged, so callers await it for the response.
 */
package com.telneria.module_training.maue.action.repository

import com.telneria.module_training.entity.base.BaseDataModel
import com.telneria.module_training.entity.certemplate.CertificateDetailDto
import com.telneria.module_training.entity.certemplate.CertificateDto
import com.telneria.module_training.maue.action.api.TrainApi
import kotlinx.coroutines.Deferred

class TrainCertificateRepository constructor(
    private val mUserApi: TrainApi
) {

    suspend fun getCertificateList(body: Map<String, Any>): Deferred<CertificateDto> {
        return mUserApi.getCertificateApiAsync(body )
    }

    /**
     * Despite the parameter name, the whole map is forwarded as-is. The result is the generic
     * BaseDataModel, unlike the typed CertificateDetailDto from the method below.
     */
    suspend fun getCertificateDetailsApiAsync(certificateId: Map<String, Any>): Deferred<BaseDataModel> {
        return mUserApi.getCertificateDetailsApiAsync(certificateId )
    }

    suspend fun getCertificateListDetailsApiAsync(certificateId: Map<String, Any>): Deferred<CertificateDetailDto> {
        return mUserApi.getCertificateListDetailsApiAsync(certificateId)
    }
}
