/*
 * Groups the provident fund and social security lists, either of which may be null rather than
 * empty.
 */
package com.telneria.social.model

data class DataList(
    val providentFund: List<ProvidentFund>? = null, val socialSecurity: List<SocialSecurity>? = null
)
