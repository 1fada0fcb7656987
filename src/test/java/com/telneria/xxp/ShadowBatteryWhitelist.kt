package com.telneria.xxp

import android.os.PowerManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowPowerManager

/**
 * Stand-in for the device's battery whitelist (a device setting, which the user changes in the
 * system's own screen): the apps that the setting `galaxy.batteryWhitelist` (package names, comma
 * separated) names are let run in the background; without it, none is. Registered for every run in
 * robolectric.properties.
 */
@Implements(PowerManager::class)
class ShadowBatteryWhitelist : ShadowPowerManager() {

    @Implementation
    override fun isIgnoringBatteryOptimizations(packageName: String?): Boolean =
            System.getProperty("galaxy.batteryWhitelist")?.split(',')?.map { it.trim() }?.contains(packageName) == true ||
                    super.isIgnoringBatteryOptimizations(packageName)
}
