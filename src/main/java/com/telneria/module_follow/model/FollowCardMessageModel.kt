/*
 * All four properties are mutable; like starts false unless passed explicitly.
 */
package com.telneria.module_follow.model

data class FollowCardMessageModel(var imgId: Int, var name: String, var content: String, var like: Boolean = false)
