/*
 * Groups insurance or fund records with totals and codes kept as strings; the records sit in a
 * mutable java.util.ArrayList.
 */
package com.telneria.salary.model

import java.util.ArrayList

data class SocialRecordList(
    val insuranceOrFundRecord: ArrayList<InsuranceOrFundRecord>,
    val costForMonth: String,
    val joinLocationCode: String,
    val employeeTotal: String,
    val companyTotal: String,
    val secureTotal: String,
    val businessType: String
)
