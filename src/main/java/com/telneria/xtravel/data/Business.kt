/*
 * Holds a single string id, used as the element of ExpenseBean.setBusinessDics.
 */
package com.telneria.xtravel.data

data class Business(
    val id: String
)
