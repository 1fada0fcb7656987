package com.telneria.xxp

import android.app.ActivityManager
import android.os.Process
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivityManager

/**
 * The system's list of running services as a device hands it to the app: an ArrayList (the
 * binder's list) of the app's own services that run now (ShadowHostServices runs them), at most
 * maxNum of them, after any a test set. Robolectric by itself answers with the list a test set,
 * in a list of another type. Registered for every run in robolectric.properties.
 */
@Implements(ActivityManager::class)
class ShadowHostActivityManager : ShadowActivityManager() {

    @Implementation
    override fun getRunningServices(maxNum: Int): List<ActivityManager.RunningServiceInfo> =
        ArrayList((super.getRunningServices(maxNum) + ShadowHostServices.runningServices().map { component ->
            ActivityManager.RunningServiceInfo().apply {
                service = component
                process = component.packageName
                pid = Process.myPid()
                uid = Process.myUid()
                started = true
            }
        }).take(maxNum))
}
