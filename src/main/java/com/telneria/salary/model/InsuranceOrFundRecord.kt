/*
 * Four display strings for one insurance or fund type's amounts.
 */
package com.telneria.salary.model

data class InsuranceOrFundRecord (
    val insuranceTypeName: String,
    val companyPart: String,
    val personalPart: String,
    val total: String
)
