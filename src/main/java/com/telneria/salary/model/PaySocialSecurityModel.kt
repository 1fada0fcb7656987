/*
 * Carries a status code, content, type and SocialRecordList entries, empty by default.
 */
package com.telneria.salary.model

import java.util.ArrayList

data class PaySocialSecurityModel(val code: Int , val content: String,
                               val data : ArrayList<SocialRecordList> = ArrayList(),  val type: String)
