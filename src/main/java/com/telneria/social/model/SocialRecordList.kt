/*
 * Holds one group of insurance or fund records together with its month, location code, business
 * type and the employee, company and overall totals, all kept as text.
 */
package com.telneria.social.model

import java.util.ArrayList

data class SocialRecordList (
    val insuranceOrFundRecord: ArrayList<InsuranceOrFundRecord>,
    val costForMonth : String,
    val joinLocationCode : String,
    val employeeTotal : String,
    val companyTotal : String,
    val secureTotal : String,
    val businessType : String
) {
    /**
     * Unlike the generated form, this wraps each String property in single quotes; the record list
     * prints through its elements' own toString.
     */
    override fun toString(): String {
        return "SocialRecordList(insuranceOrFundRecord=$insuranceOrFundRecord, costForMonth='$costForMonth', joinLocationCode='$joinLocationCode', employeeTotal='$employeeTotal', companyTotal='$companyTotal', secureTotal='$secureTotal', businessType='$businessType')"
    }
}
