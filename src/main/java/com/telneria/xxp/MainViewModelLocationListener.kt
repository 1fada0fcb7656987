/*
 * Receives a location fix from the SLSDK location service and saves it as JSON under the "lc_info"
 * preference key. On a normal fix, the listener unregisters itself before saving. On a timeout, it
 * saves the fix that came with the timeout and does not unregister. Errors are only logged.
 */
package com.telneria.xxp

import android.util.Log
import com.baidu.location.BDLocation
import com.obrenex.slSdk.SLSDK
import com.obrenex.slSdk.listener.ISLLocationListener
import com.telneria.base.CommonCityBean
import com.telneria.common.utils.SPreference
import com.telneria.xinyoulib.common.utils.GsonUtils

class MainViewModelLocationListener : ISLLocationListener {
    override fun onReceiveLocation(bdLocation: BDLocation?) {
        Log.e("LocationSuccess", "location Info :${bdLocation}")
        // Unregistering happens before the null check, so even a null result ends listening.
        SLSDK.getInstance().unregisterLocationListener(this@MainViewModelLocationListener)
        bdLocation?.let {
            val bean = CommonCityBean(
                it.province,
                it.city,
                it.district,
                it.latitude.toString(),
                it.longitude.toString()
            )
            // apply() writes asynchronously; latitude and longitude are stored as strings, and
            // each save overwrites the previous entry.
            SPreference.getPreference().edit().putString("lc_info", GsonUtils.toJson(bean)).apply()
        }
    }

    override fun onError(errMsg: String?) {
        Log.e("LocationError", "location Error, ErrMsg:${errMsg}")
    }

    override fun onLocationStart() {
    }

    /**
     * A null fix on timeout saves nothing.
     */
    override fun onGetLocationTimeOut(bdLocation: BDLocation?) {
        bdLocation?.let {
            val bean = CommonCityBean(
                it.province,
                it.city,
                it.district,
                it.latitude.toString(),
                it.longitude.toString()
            )
            SPreference.getPreference().edit().putString("lc_info", GsonUtils.toJson(bean)).apply()
        }
    }
}
