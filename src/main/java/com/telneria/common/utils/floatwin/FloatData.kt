package com.telneria.common.utils.floatwin

const val BUNDLE_DATA = "bundle_data"
const val TICKET_TYPE = "ticket_type"
const val FRAGMENT_TAG = "fragment_tag"
const val OPEN_TAG = "open_tag"


/**
 * Drops the query string, e.g. "a/b?x=1" gives "a/b"; null gives "".
 */
fun getUrlForTag(url: String?): String {
    return url?.let {
        if (it.contains("?")) it.substring(0, it.indexOf('?')) else it
    } ?: ""
}

/** The same, called on the URL itself. */
@JvmName("urlForTag")
fun String?.getUrlForTag(): String = getUrlForTag(this)
