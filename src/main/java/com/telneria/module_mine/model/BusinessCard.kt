/*
 * Immutable pair of nullable department and position names; equality compares both.
 */
package com.telneria.module_mine.model

data class BusinessCard(val departmentName: String?, val positionName: String?)
