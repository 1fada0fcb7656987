/*
 * Binds RecruitBaseModel to CertificateDetialsModel as its type argument and adds nothing.
 */
package com.telneria.core.model.certemplate

import com.telneria.core.base.model.RecruitBaseModel

class CertificateDetailsDto  : RecruitBaseModel<CertificateDetialsModel>() {
}
