/*
 * Response type: RecruitBaseModel typed with PositionDetailData, adding no members of its own.
 */
package com.telneria.core.model.job

import com.telneria.core.base.model.RecruitBaseModel

class PositionDetail : RecruitBaseModel<PositionDetailData>()
