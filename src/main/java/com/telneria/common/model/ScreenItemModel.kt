/*
 * Adds an optional type tag, null by default, to a ScreenTitle entry.
 */
package com.telneria.common.model

open class ScreenItemModel(override val title: String, override var isSelect: Boolean) : ScreenTitle(title, isSelect) {

    var type:String? = null

}
