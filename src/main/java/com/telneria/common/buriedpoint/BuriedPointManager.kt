/*
 * Reports a user's location as a behavior event to BeltaBexBigDataSDK, together with device, app
 * and account details. The single entry point first requires a granted location permission and an
 * open GPS, and returns silently if either is missing. It then reads the user and company ids from
 * the user service looked up through SC. It adds device and network metrics and the coordinates
 * and place names from the given CommonCityBean. All of these go into one string-keyed map that is
 * handed to the SDK.
 */
package com.telneria.common.buriedpoint

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.beltabex.sdk.BeltaBexBigDataSDK
import com.telneria.base.CommonCityBean
import com.telneria.common.network.config.HttpConfig
import com.telneria.common.serveice.SC
import com.telneria.common.utils.LocationUtils
import com.telneria.export.mine.IUserService

import java.util.HashMap

object BuriedPointManager {

    val TAG: String = BuriedPointManager::class.java.simpleName

    /**
     * 发送用户坐标信息
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun sendLocationData(
        context: Context,
        eventDesc: String,
        eventId: String,
        bean: CommonCityBean,
    ) {
        val coarseLocation = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        val fineLocation = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        // Returns only when both coarse and fine permission are denied; either one being granted
        // is enough to continue.
        if (coarseLocation != PackageManager.PERMISSION_GRANTED && fineLocation != PackageManager.PERMISSION_GRANTED) {
            return
        }
        // A closed GPS also ends the call with nothing sent, and the caller gets no signal that
        // the event was skipped.
        if (!LocationUtils().isGpsOpen(context)) {
            return
        }

        val userId = SC.get(IUserService::class.java).userManager.userId
        // Looks up the app's own package; a NameNotFoundException is not caught here and passes to
        // the caller, as the @Throws declares.
        val versionName =
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        val osVersion: Int = Build.VERSION.SDK_INT
        val manufacturer: String = Build.BRAND
        val model: String = Build.MODEL
        val androidID: String = DeviceUtils.getAndroidID()
        val iPAddress: String = NetworkUtils.getIPAddress(true)
        // If building the user agent throws IllegalArgumentException, the value from
        // getUserAgentWhenError is sent instead, so the key is still filled.
        val userAgent = try {
            HttpConfig.getUserAgent(null)
        } catch (e: IllegalArgumentException) {
            HttpConfig.getUserAgentWhenError()
        }
        val screenWidth = ScreenUtils.getScreenWidth()
        val screenHeight = ScreenUtils.getScreenHeight()
        val companyId = SC.get(IUserService::class.java).userManager.selectedCompanyModel.companyId
        val map = HashMap<String, Any>()
        map["v_lng"] = bean.longitude
        map["v_lat"] = bean.latitude
        map["v_province"] = bean.provinceName
        map["v_city"] = bean.cityName
        map["v_appVersion"] = versionName
        map["v_os"] = "Android"
        map["v_osVersion"] = osVersion
        map["v_phoneBrand"] = manufacturer
        map["v_phoneModel"] = model
        map["v_imeiOrIdfa"] = androidID
        map["v_userAgent"] = userAgent
        map["v_screenWidth"] = screenWidth
        map["v_screenHeight"] = screenHeight
        map["v_ip"] = iPAddress
        // companyId can be null; an empty string is stored instead so the map always carries the
        // key.
        map["companyId"] = companyId ?: ""
        // The empty strings and the fixed "submit" type are the same on every call; only userId,
        // eventId, eventDesc and the map change.
        BeltaBexBigDataSDK.beltaBexAddUserBehaviorData(
            context,
            "",
            "",
            userId,
            "",
            "",
            eventId,
            "submit",
            eventDesc,
            map,
            null
        )
    }
}
