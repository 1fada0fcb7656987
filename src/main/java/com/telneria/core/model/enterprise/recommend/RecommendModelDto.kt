/*
 * Specializes RecruitBaseModel with RecommendModel as its type argument, giving a concrete type
 * for recommendation data.
 */
package com.telneria.core.model.enterprise.recommend

import com.telneria.core.base.model.RecruitBaseModel

class RecommendModelDto : RecruitBaseModel<RecommendModel>() {
}
