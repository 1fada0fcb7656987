/*
 * Immutable wrapper holding a single non-null list of Model items.
 */
package com.telneria.module_training.entity.main

data class MainSettingModel(
    val modelList: List<Model>
)
