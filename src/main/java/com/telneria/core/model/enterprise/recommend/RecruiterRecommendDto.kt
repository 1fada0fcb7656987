/*
 * Binds RecruitBaseModel to RecruiterRecommendModel as its type argument and adds no members.
 */
package com.telneria.core.model.enterprise.recommend

import com.telneria.core.base.model.RecruitBaseModel

class RecruiterRecommendDto : RecruitBaseModel<RecruiterRecommendModel>()
