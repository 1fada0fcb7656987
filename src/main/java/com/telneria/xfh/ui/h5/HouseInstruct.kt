/*
 * Pairs a nullable name with a nullable ID number as a value object.
 */
package com.telneria.xfh.ui.h5

data class HouseInstruct(val name: String?, val idNumber: String?)
