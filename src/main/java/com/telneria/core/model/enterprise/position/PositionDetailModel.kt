package com.telneria.core.model.enterprise.position

import com.telneria.core.model.common.CommonDictModel
import java.io.Serializable

/**
 * A position as the enterprise side sees it: its detail, the counts of views and applications,
 * its status (0 open, 1 closed) and its promotion (recommendId, recommendstatus, null when the
 * position is not promoted).
 */
class PositionDetailModel : Serializable {
    var id: Long = 0
    var name: String? = null
    var address: String? = null
    var provinceId: Long? = null
    var provinceName: String? = null
    var cityId: Long? = null
    var cityName: String? = null
    var districtId: Long? = null
    var districtName: String? = null
    var comment: String? = null
    var companyId: String? = null
    var education: String? = null
    var educationName: String? = null
    var gpsLatitude: Double? = null
    var gpsLongitude: Double? = null
    var isFaceTalk: Int = 0
    var jobYearMin: Int? = null
    var positionCategory: Long? = null
    var positionCategoryName: String? = null
    var positionType: Int = 0
    var reflashDate: String? = null
    var salaryMax: Int? = null
    var salaryMin: Int? = null
    var salaryType: Int = 0
    var totalApplyNumber: Int? = null
    var totalViewNumber: Int? = null
    var yesterdayApplyNumber: Int? = null
    var yesterdayViewNumber: Int? = null
    var welfares: String? = null
    var welfaresResponseVoList: MutableList<CommonDictModel>? = null
    var welfareList: MutableList<String>? = null
    var workExperience: String? = null
    var workExperienceName: String? = null
    var status: Int = 0
    var recommendId: Long? = null
    var recommendstatus: Int? = null
}
