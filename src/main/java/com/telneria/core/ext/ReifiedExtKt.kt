/*
 * Starts the activity class given by the reified type parameter from the current Activity, either
 * finishing the caller afterwards by default or passing a Bundle of extras.
 */
@file:JvmName("ReifiedExtKt")

package com.telneria.core.ext

import android.app.Activity
import android.content.Intent
import android.os.Bundle

inline fun <reified T : Activity> Activity.startActivity(isFinish : Boolean = true) {
    startActivity(Intent(this, T::class.java))
    if (isFinish) {
        this.finish().let {
            Success(Unit)
        }
    } else {
        OtherWise
    }
}

inline fun <reified T : Activity> Activity.startActivity(extras : Bundle) {
    startActivity(Intent(this, T::class.java).putExtras(extras))
}
