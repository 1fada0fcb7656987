/*
 * Specializes RecruitBaseModel with CommonDictModel as its type argument, adding no members.
 */
package com.telneria.core.model.common

import com.telneria.core.base.model.RecruitBaseModel

class CommonDictDto:RecruitBaseModel<CommonDictModel>()
