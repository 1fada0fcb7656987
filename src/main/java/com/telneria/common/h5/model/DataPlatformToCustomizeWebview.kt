package com.telneria.common.h5.model

/** A page an H5 page asks the app to open in its own web view (parsed from the bridge's JSON). */
data class DataPlatformToCustomizeWebview(
    val url: String? = null,
    val title: String? = null,
    val style: Int = 0
)
