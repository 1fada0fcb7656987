/*
 * Specializes RecruitBaseModel with PositionCategoryModel as its type argument, adding no members.
 */
package com.telneria.core.model.common

import com.telneria.core.base.model.RecruitBaseModel

class PositionCategoryDto:RecruitBaseModel<PositionCategoryModel>()
