/*
 * Groups a mutable list of SetDetailsVo entries under one named, typed setting.
 */
package com.telneria.module_training.entity.main

data class Model(
    val id: Int,
    val name: String,
    val setDetailsVos: MutableList<SetDetailsVo>,
    val settingId: Int,
    val content_style:Int,
    val type:Int
)
