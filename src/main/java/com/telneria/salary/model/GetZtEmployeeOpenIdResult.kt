/*
 * Holds one id together with the id it was converted to.
 */
package com.telneria.salary.model

data class GetZtEmployeeOpenIdResult(
    val id: String,
    val convertedId: String
)
