/*
 * Carries a required URL and a nullable title for a web view.
 */
package com.telneria.gdjsbridgeplugin.entity

data class WebViewParam(
    val url: String,
    val title: String?
)
