package com.telneria.common.view.floatview.data

import android.view.Gravity
import com.telneria.common.view.floatview.enums.ShowPattern
import com.telneria.common.view.floatview.enums.SidePattern
import com.telneria.common.view.floatview.interfaces.FloatCallbacks
import com.telneria.common.view.floatview.interfaces.OnInvokeView

/** What a float is built from; isShow tells whether it is meant to be visible now. */
data class FloatConfig(
    var layoutId: Int = 0,
    var invokeView: OnInvokeView? = null,
    var floatTag: String? = null,
    var showPattern: ShowPattern = ShowPattern.CURRENT_ACTIVITY,
    var sidePattern: SidePattern = SidePattern.DEFAULT,
    var gravity: Int = Gravity.START or Gravity.TOP,
    var offsetX: Int = 0,
    var offsetY: Int = 0,
    var locationX: Int? = null,
    var locationY: Int? = null,
    var callbacks: FloatCallbacks? = null,
    var isShow: Boolean = false
)
