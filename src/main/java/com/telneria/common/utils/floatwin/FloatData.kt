/*
 * Defines shared bundle keys and the tag helpers used by the float entries.
 */
package com.telneria.common.utils.floatwin

import android.app.Activity

const val BUNDLE_DATA = "bundle_data"
const val TICKET_TYPE = "ticket_type"
const val FRAGMENT_TAG = "fragment_tag"
const val OPEN_TAG = "open_tag"


/**
 * Strips the query string: "a/b?x=1" gives "a/b", a URL without '?' comes back unchanged, and null
 * gives "".
 */
fun getUrlForTag(url: String?): String {
    return url?.let {
        if (it.contains("?")) it.substring(0, it.indexOf('?')) else it
    } ?: ""
}

/** The same, called on the URL itself. */
@JvmName("urlForTag")
fun String?.getUrlForTag(): String = getUrlForTag(this)

/**
 * Returns the class simple name plus hashCode in hex. getActivityTag in FloatBallUtil appends the
 * hash in decimal instead.
 */
fun Activity.getTag(): String {
    return this::class.java.simpleName + Integer.toHexString(this.hashCode())
}
