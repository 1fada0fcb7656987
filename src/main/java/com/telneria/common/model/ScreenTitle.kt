/*
 * Base selectable entry: a title and a mutable selection flag, both overridable.
 */
package com.telneria.common.model

open class ScreenTitle(open val title: String, open var isSelect: Boolean)
