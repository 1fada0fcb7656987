/*
 * Wraps a nullable list of strings as approval item content.
 */
package com.telneria.module_card.model

data class CardApproveItemContent(
    val list: List<String>?
)
