/*
 * Binds RecruitBaseModel's type parameter to AreaModel and adds no members of its own.
 */
package com.telneria.core.model.enterprise

import com.telneria.core.base.model.RecruitBaseModel

class TestDistrictDto : RecruitBaseModel<AreaModel>()
