/*
 * Binds RecruitBaseModel to TalentModel as its type argument, adding no members.
 */
package com.telneria.core.model.enterprise.Talent

import com.telneria.core.base.model.RecruitBaseModel

class TalentDto : RecruitBaseModel<TalentModel>()
