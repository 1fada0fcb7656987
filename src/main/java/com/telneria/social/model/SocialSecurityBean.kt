/*
 * Pairs a code, type and message with a list whose entries may each be null.
 */
package com.telneria.social.model

data class SocialSecurityBean(

	val code: Int? = null,
	val type: String? = null,
	val message: String? = null,
	val data: List<PlaceList?>? = null
)
