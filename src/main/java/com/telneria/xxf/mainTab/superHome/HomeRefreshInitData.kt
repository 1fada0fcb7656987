/*
 * Callback that hands a page new initial data, typed Any? so each implementer casts it.
 */
package com.telneria.xxf.mainTab.superHome

interface HomeRefreshInitData {
    fun refreshInitData(data: Any?)
}
