/*
 * Holds one insurance or fund row with company, personal and total amounts as text.
 */
package com.telneria.social.model

data class InsuranceOrFundRecord(
    val insuranceTypeName: String,
    val companyPart: String,
    val personalPart: String,
    val total: String
)
