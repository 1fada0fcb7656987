package com.telneria.core.model.enterprise.Talent

import com.telneria.core.base.model.RecruitBaseModel

/**
 * IM服务信息
 */
class IMDto : RecruitBaseModel<IMModel>()
