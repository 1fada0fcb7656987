package com.telneria.common.view.floatview.interfaces

import android.view.View

/** Called with the float's inflated layout, to set up its views. */
fun interface OnInvokeView {
    fun invoke(view: View)
}
