package com.telneria.trackersdk.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import java.text.SimpleDateFormat
import java.util.Locale

/** Device facts for the tracked events, and the batching of events for upload. */
object BTUtils {

    val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    /** "WIFI" on Wi-Fi, "GPRS" on any other network. */
    fun getNetType(): String =
        if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_WIFI) "WIFI" else "GPRS"

    fun getIP(): String = NetworkUtils.getIPAddress(true)

    /** The Android ID when the phone-state permission is granted, else "". */
    fun getImeiOrIdfa(context: Context): String =
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) ==
            PackageManager.PERMISSION_GRANTED) DeviceUtils.getAndroidID() else ""

    fun getOS(): String = "Android"

    fun getAppVersion(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    /** The list in consecutive batches of at most `length` items (the last may be shorter). */
    fun <T> averageAssignFixLength(list: List<T>, length: Int): List<List<T>> = list.chunked(length)
}
