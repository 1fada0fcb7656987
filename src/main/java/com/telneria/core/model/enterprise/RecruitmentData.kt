/*
 * Mutable holder of a candidate's profile, applied position and both salary ranges, without
 * Serializable.
 */
package com.telneria.core.model.enterprise

class RecruitmentData {
    var id = 0
    var name: String? = ""
    var age = 0
    /**
     * Nullable String here, while Interaction stores grand as an Int.
     */
    var grand: String? = ""
    var avatar: String? = ""
    var birthday: String? = ""
    var positionName: String? = ""
    var workExperience: String? = ""
    var education: String? = ""
    var wantSalaryMax = 0
    var wantSalaryMin = 0
    var positionSalaryMax = 0
    var positionSalaryMin = 0
}
