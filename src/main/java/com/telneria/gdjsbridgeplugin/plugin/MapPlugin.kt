/*
 * Runs at most one AMap location client at a time, because every start first stops and destroys
 * the previous one. Fixes go to whichever handler is set when they arrive.
 */
package com.telneria.gdjsbridgeplugin.plugin

import android.content.Context
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.google.gson.Gson
import com.telneria.gdjsbridgeplugin.entity.LocationParam
import com.telneria.gdjsbridgeplugin.plugin.inter.IMapPlugin

/**
 * The default map functions of the bridge, on the AMap location client: one fix, or fixes every
 * callbackInterval milliseconds until stopped. Each fix goes to the location handler.
 */
class MapPlugin(private val context: Context) : IMapPlugin {

    private var handler: IMapPlugin.LocationHandler? = null
    private var client: AMapLocationClient? = null

    fun setLocationHandler(handler: IMapPlugin.LocationHandler) {
        this.handler = handler
    }

    override fun getCurrentLocation(callback: String) {
        start(AMapLocationClientOption().apply { isOnceLocation = true })
    }

    override fun startContinuousLocation(json: String) {
        // callbackInterval arrives as text: "5000" gives 5000 ms, while bad JSON, a missing field
        // or "abc" gives null.
        val interval = try {
            Gson().fromJson(json, LocationParam::class.java)?.callbackInterval?.toLongOrNull()
        } catch (e: Exception) {
            null
        }
        start(AMapLocationClientOption().apply {
            isOnceLocation = false
            // A null or non-positive interval leaves the client's own default.
            if (interval != null && interval > 0) this.interval = interval
        })
    }

    override fun stopContinuousLocation() {
        client?.stopLocation()
        // onDestroy after stop releases the client; nulling it makes a second stop do nothing.
        client?.onDestroy()
        client = null
    }

    private fun start(option: AMapLocationClientOption) {
        stopContinuousLocation()
        client = AMapLocationClient(context.applicationContext).apply {
            setLocationOption(option)
            // Null fixes are dropped.
            setLocationListener { loc -> if (loc != null) handler?.handleLocated(loc) }
            startLocation()
        }
    }
}
