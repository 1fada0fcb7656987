package com.telneria.xxp

import android.content.Context

/**
 * The route index classes of each module (com.alibaba.android.arouter.routes.ARouter$$Root$$<module>,
 * ...$$Providers$$..., ...$$Interceptors$$...), as the arouter register plugin would list them.
 * They are written into ARouter's router-map cache, which LogisticsCenter reads instead of
 * scanning the dex files when the version is unchanged and debug mode is off.
 */
object ARouterIndex {

    private val MODULES = listOf(
        "arouterapi", "app", "attendance", "common", "core", "goout", "home", "module_approve", "module_contact",
        "me", "module_follow", "module_home", "module_login", "module_mine", "module_publish",
        "module_report", "module_todo", "module_training", "quota", "test"
    )

    fun seed(context: Context) {
        val loader = ARouterIndex::class.java.classLoader
        val names = MODULES.flatMap { module ->
            listOf("Root", "Providers", "Interceptors").map { "com.alibaba.android.arouter.routes.ARouter\$\$$it\$\$$module" }
        }.filter { runCatching { Class.forName(it, false, loader) }.isSuccess }.toSet()
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
            .putStringSet("ROUTER_MAP", names)
            .putString("LAST_VERSION_NAME", info.versionName)
            .putInt("LAST_VERSION_CODE", info.versionCode)
            .apply()
    }
}
