/*
 * Specializes RecruitBaseModel with PositionSimpleDetailModel, the id, name and category id
 * record.
 */
package com.telneria.core.model.enterprise.position

import com.telneria.core.base.model.RecruitBaseModel

class PositionSimpleDetailDto: RecruitBaseModel<PositionSimpleDetailModel>()
