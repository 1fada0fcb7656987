/*
 * Fixes TrainBaseModel's type parameter to CertificateModel and adds no members.
 */
package com.telneria.module_training.entity.certemplate

import com.telneria.module_training.entity.base.TrainBaseModel

class CertificateDto : TrainBaseModel<CertificateModel>()
