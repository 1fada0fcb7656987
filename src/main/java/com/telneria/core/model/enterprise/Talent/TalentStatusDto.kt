package com.telneria.core.model.enterprise.Talent

import com.telneria.core.base.model.RecruitBaseModel

/**
 * 人才状态
 */
class TalentStatusDto : RecruitBaseModel<TalentStatusModel>()
