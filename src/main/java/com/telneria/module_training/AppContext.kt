/*
 * Singleton context that wraps mApplication, so initTrain must assign it before this object is
 * first used.
 */
package com.telneria.module_training

import android.content.ContextWrapper

object AppContext:ContextWrapper(mApplication) {

}
