/*
 * Pairs a required name with its content string, neither nullable.
 */
package com.telneria.module_card.model

data class FollowCardReportContentModel(
    val name: String,
    val content: String,
)
