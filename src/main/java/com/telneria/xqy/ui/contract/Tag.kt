/*
 * Text/value pair with a mutable position, Serializable so it can travel in a Bundle.
 */
package com.telneria.xqy.ui.contract

import java.io.Serializable

class Tag(
    val text: String,
    val value: String,
    var position: Int = 0
) : Serializable
