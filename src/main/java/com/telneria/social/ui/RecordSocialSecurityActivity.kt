package com.telneria.social.ui

/**
 * Lets an ArrayList be called with four strings, as list(a, b, c, d).
 */
private inline operator fun <E> ArrayList<E>.invoke(
    first: String,
    second: String,
    third: String,
    fourth: String
) {

}
