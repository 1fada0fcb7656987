/*
 * Binds RecruitBaseModel to CertificateModel as its type argument and adds no members.
 */
package com.telneria.core.model.certemplate

import com.telneria.core.base.model.RecruitBaseModel

class CertificateDto  : RecruitBaseModel<CertificateModel>() {
}
