package com.telneria.module_home.model.search

/**
 * Holds a title string beside its field value; neither may be null.
 */
data class TemplateData(
    val titleVal: String,
    val fieldVal: String
)
