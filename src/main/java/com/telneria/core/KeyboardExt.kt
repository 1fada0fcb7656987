package com.telneria.core

import android.app.Activity

/** Hides the soft keyboard of the activity's focused view. */
fun hideSoftKeyboard(activity: Activity) = unnamed.hideSoftKeyboard(activity)
