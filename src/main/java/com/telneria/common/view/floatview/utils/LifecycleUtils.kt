package com.telneria.common.view.floatview.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.telneria.common.view.floatview.widget.appfloat.FloatManager
import java.lang.ref.WeakReference

/**
 * Follows the app's activities: the one on top, and whether the app is in the foreground, which
 * shows or hides the foreground floats.
 */
object LifecycleUtils {

    private var mTopActivity: WeakReference<Activity>? = null
    private var startedCount = 0

    /** Whether the user has agreed to the privacy terms (set once they do). */
    var isAgreePrivacy = false
        private set

    fun setAgreePrivacy(agree: Boolean) {
        isAgreePrivacy = agree
    }

    fun setLifecycleCallbacks(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                mTopActivity = WeakReference(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                if (startedCount++ == 0) FloatManager.onForeground(true)
            }

            override fun onActivityResumed(activity: Activity) {
                mTopActivity = WeakReference(activity)
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {
                if (--startedCount == 0) FloatManager.onForeground(false)
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                if (mTopActivity?.get() == activity) mTopActivity = null
            }
        })
    }

    fun getTopActivity(): Activity? = mTopActivity?.get()

    val topActivity: Activity?
        @JvmName("topActivity")
        get() = getTopActivity()

    fun isForeground(): Boolean = startedCount > 0
}
