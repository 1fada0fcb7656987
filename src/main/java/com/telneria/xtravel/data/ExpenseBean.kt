/*
 * Describes an expense template group and business type, with a list of Business entries.
 */
package com.telneria.xtravel.data

data class ExpenseBean(
    val templateGroupType: String,
    val businessType: String,
    val templateGroupId: String,
    val businessCodeText: String,
    val setBusinessDics: List<Business>
)
