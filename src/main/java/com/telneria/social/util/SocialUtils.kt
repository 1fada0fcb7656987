package com.telneria.social.util

import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * The social module's application context and a handler on the main thread.
 */
object SocialUtils {

    var context: Context? = null
        private set

    private val mainThreadHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun getmMainThreadHandler(): Handler = mainThreadHandler
}
