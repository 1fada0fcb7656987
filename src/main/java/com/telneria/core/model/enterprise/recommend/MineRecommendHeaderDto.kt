/*
 * Specializes the generic RecruitBaseModel with MineRecommendHeader as its type argument.
 */
package com.telneria.core.model.enterprise.recommend

import com.telneria.core.base.model.RecruitBaseModel

class MineRecommendHeaderDto : RecruitBaseModel<MineRecommendHeader>()
