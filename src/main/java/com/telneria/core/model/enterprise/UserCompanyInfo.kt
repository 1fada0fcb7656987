/*
 * Mutable holder of a user's company details; string fields start empty rather than null.
 */
package com.telneria.core.model.enterprise

class UserCompanyInfo() {
    /**
     * This is the only field that starts as null.
     */
    var frozenStatus: Int? = null
    var industryKey: Long = 0
    var avatar: String? = ""
    var companyId: String? = ""
    var companyName: String? = ""
    var enterpriseSize: String? = ""
    var industryVal: String? = ""
    var companySizeKey: String? = ""
    var companySizeVal: String? = ""
    var jobRecruiterId: String? = ""
    var name: String? = ""

}
