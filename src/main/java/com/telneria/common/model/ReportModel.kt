/*
 * Wraps one mutable, nullable dictionary value in a data class.
 */
package com.telneria.common.model

data class ReportModel(var dictValue: String?)
