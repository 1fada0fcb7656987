/*
 * Specializes RecruitBaseModel with SetDetailsVo as its type argument, adding nothing.
 */
package com.telneria.core.model.main

import com.telneria.core.base.model.RecruitBaseModel

class MainMoreDto : RecruitBaseModel<SetDetailsVo>()
