@file:JvmName("KeyBoardUtilsKt")

package com.telneria.commonHrm.kt.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard of the activity's focused view; other contexts are ignored.
 */
fun hideSoftKeyboard(context: Context?) {
    val activity = context as? Activity ?: return
    val view = activity.currentFocus ?: return
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(view.windowToken, 0)
}
