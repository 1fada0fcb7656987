/*
 * Holds a single name for an attendance statistic entry.
 */
package com.telneria.module_card.model

data class AttendanceStatisticModel(val name: String)
