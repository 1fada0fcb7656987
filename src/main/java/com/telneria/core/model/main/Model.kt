/*
 * Holds an id, name, settingId, content_style, type and SetDetailsVo list.
 */
package com.telneria.core.model.main

data class Model(
    val id: Int,
    val name: String,
    val setDetailsVos: List<SetDetailsVo>,
    val settingId: Int,
    val content_style: Int,
    val type: Int
)
