/*
 * Holds a number, a name and a nullable selection flag for one insured entry.
 */
package com.telneria.social.model

data class InsuredBean  (
     var number: String? = null,
     var name: String? = null,
     var isCheck :Boolean? = false
)
