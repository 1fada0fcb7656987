/*
 * Immutable value pair of a back flag and an integer type.
 */
package com.telneria.common.event

data class ChangeTabBg(val isBack:Boolean,val type:Int)
