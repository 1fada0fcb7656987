/*
 * Row data for `ItemAdapter`. `value` is the only mutable field, so the displayed number can
 * change without rebuilding the row; `condition` is not read by the adapter.
 */
package com.telneria.xqy.ui.contract

import com.telneria.xqy.models.jsondata.Condition

class ItemBean(
    val iconRes: Int,
    val hint: String? = null,
    var value: String? = null,
    val condition: Condition,
    val showLine: Boolean = true
)
