package com.telneria.xxp

import android.app.Activity
import android.app.Application
import android.app.Instrumentation
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInstrumentation
import java.util.WeakHashMap

/**
 * The system's launch modes, as a device applies them to a start of one of the app's screens: a
 * screen the manifest declares singleTask (or singleInstance) that is open already gets the new
 * intent (onNewIntent) and the screens opened after it close; one declared singleTop gets it when
 * it is the top screen; a start of such a screen while its own start is still on its way is that
 * start. Robolectric by itself records every start as a new screen. Screens count from the first
 * start of the run on; a start for a result is left as Robolectric records it. Registered for every
 * run in robolectric.properties.
 */
@Implements(Instrumentation::class)
class ShadowHostLaunchModes : ShadowInstrumentation() {

    @Implementation
    override fun execStartActivity(who: Context, contextThread: IBinder?, token: IBinder?, target: Activity?, intent: Intent, requestCode: Int, options: Bundle?): Instrumentation.ActivityResult? =
        if (requestCode < 0 && delivered(intent)) null else super.execStartActivity(who, contextThread, token, target, intent, requestCode, options)

    @Implementation
    override fun execStartActivity(who: Context, contextThread: IBinder?, token: IBinder?, target: String?, intent: Intent, requestCode: Int, options: Bundle?): Instrumentation.ActivityResult? =
        if (requestCode < 0 && delivered(intent)) null else super.execStartActivity(who, contextThread, token, target, intent, requestCode, options)

    /** Whether the start goes to a screen already there (or on its way), as its launch mode says. */
    private fun delivered(intent: Intent): Boolean {
        val app = RuntimeEnvironment.getApplication()
        val open = opened(app).filter { !it.isFinishing && !it.isDestroyed }
        val component = intent.component ?: return false
        if (component.packageName != app.packageName) return false
        val mode = runCatching { app.packageManager.getActivityInfo(component, 0).launchMode }.getOrNull() ?: return false
        if (mode == ActivityInfo.LAUNCH_MULTIPLE) return false
        @Suppress("UNCHECKED_CAST")
        val pending = ShadowInstrumentation::class.java.getDeclaredField("startedActivities").apply { isAccessible = true }.get(this) as List<Intent>
        if (synchronized(pending) { pending.toList() }.any { it.component == component }) return true
        val existing = open.lastOrNull { it.javaClass.name == component.className } ?: return false
        if (mode == ActivityInfo.LAUNCH_SINGLE_TOP && existing !== open.last()) return false
        open.drop(open.indexOf(existing) + 1).forEach { it.finish() }
        val delivery = Intent(intent)
        Handler(Looper.getMainLooper()).post { if (!existing.isDestroyed) ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(existing, delivery) }
        return true
    }

    companion object {
        private val screens = WeakHashMap<Application, MutableList<Activity>>()

        /** The app's screens in the order they were created, from the first start of the run on. */
        private fun opened(app: Application): MutableList<Activity> = synchronized(screens) {
            screens.getOrPut(app) {
                ArrayList<Activity>().also { list ->
                    app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { list += activity }
                        override fun onActivityDestroyed(activity: Activity) { list -= activity }
                        override fun onActivityStarted(activity: Activity) {}
                        override fun onActivityResumed(activity: Activity) {}
                        override fun onActivityPaused(activity: Activity) {}
                        override fun onActivityStopped(activity: Activity) {}
                        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                    })
                }
            }
        }
    }
}
