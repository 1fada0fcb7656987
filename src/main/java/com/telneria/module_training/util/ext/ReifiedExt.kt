/*
 * Starts an Activity named by a reified type parameter, either finishing the caller afterwards by
 * default or passing a Bundle of extras. Inlining lets T::class.java resolve at each call site.
 */
package com.telneria.module_training.util.ext

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.telneria.module_training.comm.basemodule.ext.OtherWise
import com.telneria.module_training.comm.basemodule.ext.Success

inline fun <reified T : Activity> Activity.startActivity(isFinish: Boolean = true) {
    startActivity(Intent(this, T::class.java))
    if (isFinish) {
        finish()
        Success(Unit)
    } else {
        OtherWise
    }
}


inline fun <reified T : Activity> Activity.startActivity(extras: Bundle) {
    startActivity(Intent(this, T::class.java).putExtras(extras))
}
