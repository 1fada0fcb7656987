/*
 * Holds one group id, which defaults to zero when none is passed.
 */
package com.telneria.module_home.model

data class RecommendIdsInfo(
    val groupId: Int = 0
)
