/*
 * Binds RecruitBaseModel's type parameter to PosSearchModel and adds no members of its own.
 */
package com.telneria.core.model.enterprise

import com.telneria.core.base.model.RecruitBaseModel

class TestPositionSearchDto:RecruitBaseModel<PosSearchModel>()
