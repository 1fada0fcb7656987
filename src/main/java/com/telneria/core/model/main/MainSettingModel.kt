/*
 * Wraps a list of Model entries as its only property.
 */
package com.telneria.core.model.main

data class MainSettingModel(
    val modelList: List<Model>
)
