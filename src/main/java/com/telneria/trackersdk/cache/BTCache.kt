/*
 * Holds shared tracking state in one singleton. The ids and location fields go through
 * BTPreference delegates under the given keys, while the device, network and page fields are plain
 * in-memory vars. generateProperties copies the device and location values into a new map on each
 * call, so a field set later isn't in a map built earlier.
 */
package com.telneria.trackersdk.cache

import com.telneria.trackersdk.constants.BTFrom
import com.telneria.trackersdk.utils.BTPreference

/**
 * 缓存
 */
object BTCache {
    var userId: String by BTPreference("userId", "")
    var openId: String by BTPreference("openId", "")
    var cookieId: String by BTPreference("cookieId", "")

    var uuid: String by BTPreference("uuid", "")

    /**
     * These aren't delegated, so they start empty and hold only what is assigned at runtime.
     */
    var v_netType = ""
    var v_ip = ""
    var v_imeiOrIdfa = ""

    var v_phoneBrand = ""
    var v_phoneModel = ""
    var v_screenWidth = ""
    var v_screenHeight = ""

    var v_os = ""
    var v_appVersion = ""

    var v_province by BTPreference("province", "")
    var v_city by BTPreference("city", "")
    var v_lat by BTPreference("latitude", "")
    var v_lng by BTPreference("longitude", "")

    var currentPageClass: String = ""
    var currentPageTitle: String = ""

    /**
     * 公共事件属性
     */
    fun generateProperties() = mutableMapOf<String, Any>().apply {
        this["v_netType"] = v_netType
        this["v_ip"] = v_ip
        this["v_imeiOrIdfa"] = v_imeiOrIdfa

        this["v_phoneBrand"] = v_phoneBrand
        this["v_phoneModel"] = v_phoneModel

        this["v_screenWidth"] = v_screenWidth
        this["v_screenHeight"] = v_screenHeight

        this["v_os"] = v_os
        this["v_appVersion"] = v_appVersion

        this["v_province"] = v_province
        this["v_city"] = v_city
        this["v_lat"] = v_lat
        this["v_lng"] = v_lng

        // Stores NATIVE's ordinal Int rather than its name, so reordering BTFrom's constants
        // changes this value.
        this["source"] = BTFrom.NATIVE.ordinal
    }
}
