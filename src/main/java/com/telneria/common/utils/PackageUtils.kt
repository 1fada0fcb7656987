/*
 * Answers are read from the package manager and the application's flags.
 */
package com.telneria.common.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.blankj.utilcode.util.Utils

/** Facts about the installed package. */
object PackageUtils {

    fun getVersionName(context: Context): String = try {
        // A null versionName or an unknown package both give an empty string.
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    /** True when the app is built debuggable. */
    fun isAppDebugMode(context: Context): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /**
     * Uses the app context from Utils, so it needs no Context; CoreUtils relies on this.
     */
    fun isDebugBuild(): Boolean = isAppDebugMode(Utils.getApp())
}
