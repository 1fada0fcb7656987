/*
 * Answers the page's system queries from Android APIs: the Android ID, a JSON summary of device
 * and app, and text for the clipboard.
 */
package com.telneria.gdjsbridgeplugin.plugin

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.provider.Settings
import com.telneria.gdjsbridgeplugin.plugin.inter.ISysPlugin
import com.telneria.gdjsbridgeplugin.uitls.map2Json

/** The default system functions of the bridge: device id, system info, clipboard. */
class SysPlugin(private val context: Context) : ISysPlugin {

    /**
     * A missing ID comes back as an empty string.
     */
    override fun getDeviceId(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /**
     * Four keys, e.g. system "Android 13"; a null versionName becomes empty.
     */
    override fun getSystemInfo(): String = map2Json(
        mapOf(
            "brand" to Build.BRAND,
            "model" to Build.MODEL,
            "system" to "Android " + Build.VERSION.RELEASE,
            "version" to (context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "")
        )
    )

    /** Puts the page's text on the clipboard. */
    override fun setClipboard(json: String) {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The argument goes on the clipboard as given, under the label "text".
        manager.setPrimaryClip(ClipData.newPlainText("text", json))
    }
}
