/*
 * Specializes RecruitBaseModel with a single MineRecommend record, not a list, as its type
 * argument.
 */
package com.telneria.core.model.enterprise.recommend

import com.telneria.core.base.model.RecruitBaseModel

class MineRecommendDto : RecruitBaseModel<MineRecommend>()
