/*
 * Holds one position record for a recruiter recommendation list: province, city and district ids
 * and names, a salary range and type, recommendation and view counts, and several integer status
 * codes. Most properties are var so holders can update a record in place, while cityId and
 * districtId stay fixed.
 */
package com.telneria.core.model.enterprise.recommend

/**
 * The generated equals, hashCode, toString and copy use only these constructor properties, so two
 * records with equal values compare equal.
 */
data class RecruiterRecommendModel(val cityId: Long,
                                   var cityName: String,
                                   val districtId: Long,
                                   var districtName: String,
                                   var frozenStatus: Int,
                                   var id: Long,
                                   var isFaceTalk: Int,
                                   var positionId: Long,
                                   var name: String,
                                   var positionCategory: String,
                                   var provinceId: Long,
                                   var provinceName: String,
                                   var recommendNumber: Int,
                                   var recommendSuccessNumber: Int,
                                   var referrer: Int,
                                   var reflashDate: String,
                                   var salaryMax: Int,
                                   var salaryMin: Int,
                                   var salaryType: Int,
                                   var status: Int,
                                   var viewNumber: Int,
                                   var delFlag: Int,
                                   var positionStatus: Int,
                                   var stopReson: Int
){
    /**
     * Declared in the body, so it is left out of equals and hashCode, and a copy() result always
     * starts unselected.
     */
    var isSelected = false
}
