/*
 * Specializes RecruitBaseModel with MainSettingModel as its type argument, adding nothing.
 */
package com.telneria.core.model.main

import com.telneria.core.base.model.RecruitBaseModel

class MainSettingDto : RecruitBaseModel<MainSettingModel>()
