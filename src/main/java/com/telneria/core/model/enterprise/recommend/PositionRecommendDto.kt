/*
 * Gives RecruitBaseModel a concrete, named subtype with PositionRecommendModel as its type
 * argument.
 */
package com.telneria.core.model.enterprise.recommend

import com.telneria.core.base.model.RecruitBaseModel

class PositionRecommendDto : RecruitBaseModel<PositionRecommendModel>() {
}
