/*
 * Serializable data class of a user's profile fields, compared by value.
 */
package com.telneria.core.model.job

import java.io.Serializable

data class JobUserInfo(var avatar: String, var birthday: Int, var grand: String, var workExperience: String, var education: String, var id:Long, var name: String): Serializable
