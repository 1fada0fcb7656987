/*
 * Builds a new ImpHttpUrl from a stored integer setting on every read of httpUrl.
 */
package com.telneria.common.network.config

import com.telneria.common.utils.SPreference

object HttpUrlConfig {

    val httpUrl: ImpHttpUrl
        get() {
            val env by SPreference("evn", 0)
            // 0 and values outside 1 to 4 yield PackageDev.
            return when (env) {
                1 -> PackageDev()
                2 -> PackageTest()
                3 -> PackageBeta()
                4 -> PackageOnline()
                else -> PackageDev()
            }
        }
}
