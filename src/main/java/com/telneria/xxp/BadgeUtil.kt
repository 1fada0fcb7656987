package com.telneria.xxp

import android.content.Context
import android.content.Intent

/** The launcher icon's unread count, sent to the launcher by the badge broadcast (never below 0). */
class BadgeUtil {
    fun setBadgeCount(context: Context, count: Int) {
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)?.component ?: return
        context.sendBroadcast(
            Intent("android.intent.action.BADGE_COUNT_UPDATE")
                .putExtra("badge_count", maxOf(count, 0))
                .putExtra("badge_count_package_name", context.packageName)
                .putExtra("badge_count_class_name", launcher.className)
        )
    }
}
