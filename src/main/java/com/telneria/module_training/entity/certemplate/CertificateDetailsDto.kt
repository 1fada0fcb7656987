/*
 * Fixes TrainBaseModel's type parameter to CertificateDetialsModel and adds no members.
 */
package com.telneria.module_training.entity.certemplate

import com.telneria.module_training.entity.base.TrainBaseModel

class CertificateDetailsDto : TrainBaseModel<CertificateDetialsModel>()
