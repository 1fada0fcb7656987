/*
 * Holds provident fund and social security lists; each defaults to null.
 */
package com.telneria.salary.model

data class DataList(
    val providentFund: List<ProvidentFund>? = null,
    val socialSecurity: List<SocialSecurity>? = null
)
