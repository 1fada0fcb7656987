/*
 * Fixes the generic base model's type argument to ExamLiveModel, so it carries exam result data.
 */
package com.telneria.core.model.certemplate

import com.telneria.core.base.model.RecruitBaseModel

class ExamLiveDto : RecruitBaseModel<ExamLiveModel>()
