package com.telneria.module_training.entity.certemplate

import com.telneria.module_training.entity.base.TrainBaseModel

/**
 * The certificates of one certificate template, as rows of [CertificateDetailModel].
 */
class CertificateDetailDto : TrainBaseModel<CertificateDetailModel>()
