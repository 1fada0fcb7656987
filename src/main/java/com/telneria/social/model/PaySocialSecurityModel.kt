/*
 * Pairs a numeric code, content text and type with a list of records.
 */
package com.telneria.social.model

import java.util.ArrayList

/**
 * data defaults to an empty list when omitted.
 */
data class PaySocialSecurityModel(
        val code: Int,
        val content: String,
        val data: ArrayList<SocialRecordList> = arrayListOf(),
        val type: String
)
