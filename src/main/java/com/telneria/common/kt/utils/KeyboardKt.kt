package com.telneria.common.kt.utils

import android.app.Activity

/** Hides the soft keyboard of this activity's focused view. */
fun Activity.hideSoftKeyboard() = unnamed.hideSoftKeyboard(this)
