/*
 * Checks and requests the location, storage and phone-state permission groups through
 * PermissionUtils and reports the outcome to an OnPermissionListener. Each request method first
 * checks the whole group; if it is granted, the method calls granted(name) with now left false and
 * asks nothing. Otherwise permission() calls explain with an icon and text, then requests the
 * group and turns the callback into granted(name, true) or denied(name, forever). The class also
 * writes a default city to preferences when none is stored, and one shared instance is reached
 * through instance.
 */
package com.telneria.common.utils.permission

import android.Manifest
import android.os.Build
import com.blankj.utilcode.util.PermissionUtils
import com.telneria.base.CommonCityBean
import com.telneria.common.R
import com.telneria.common.utils.SPreference
import com.telneria.xinyoulib.common.utils.GsonUtils

class PermissionHelper private constructor() {
    companion object {
        /**
         * Built lazily under a lock on first access; with the private constructor, this is the
         * only way to obtain an instance.
         */
        val instance: PermissionHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { PermissionHelper() }
    }

    fun isGrantedStorage(): Boolean {
        // Passing the array spread returns true only when every permission in the group is
        // granted.
        return PermissionUtils.isGranted(*STORAGE)
    }

    fun isGrantedLocation(): Boolean {
        return PermissionUtils.isGranted(*LOCATION)
    }

    fun isGrantedPhoneState(): Boolean {
        return PermissionUtils.isGranted(*PHONE_STATE)
    }

    fun requestLocation(listener: OnPermissionListener?) {
        if (isGrantedLocation()) {
            // Already granted: now keeps its default of false, so the listener can tell no request
            // was made.
            listener?.granted("LOCATION")
        } else {
            permission(LOCATION, R.drawable.ic_permission_location, "LOCATION", "定位权限使用说明", "根据您的位置信息为您推荐附近美食，宴请好店等服务。", listener)
        }
    }

    fun requestStorage(listener: OnPermissionListener?) {
        if (isGrantedStorage()) {
            listener?.granted("STORAGE")
        } else {
            permission(STORAGE, R.drawable.ic_permission_storage, "STORAGE", "设备读写权限使用说明", "用于进行日志缓存，为您提供图片、视频等下载服务。", listener)
        }
    }

    fun requestPhoneState(listener: OnPermissionListener?) {
        if (isGrantedPhoneState()) {
            listener?.granted("PHONE_STATE")
        } else {
            permission(PHONE_STATE, R.drawable.ic_permission_phone_state, "PHONE_STATE", "电话状态权限使用说明", "用于保障您的账户和使用安全。", listener)
        }
    }

    private fun permission(permissions: Array<String>, drawableRes: Int, name: String, explainTitle: String, explainContent: String, listener: OnPermissionListener?) {
        // explain runs before the system request starts, so the listener can show its explanation
        // beside the prompt.
        listener?.explain(drawableRes, explainTitle, explainContent)

        PermissionUtils.permission(*permissions)
                .callback(object : PermissionUtils.FullCallback {
                    // FullCallback calls onGranted only when the whole group is granted and
                    // onDenied otherwise, so the listener gets exactly one result per request.
                    override fun onGranted(permissionsGranted: List<String>) {
                        listener?.granted(name, true)
                    }

                    override fun onDenied(permissionsDeniedForever: List<String>, permissionsDenied: List<String>) {
                        // forever is true if at least one permission in the group was denied with
                        // never-ask-again, even when others were only denied.
                        listener?.denied(name, permissionsDeniedForever.isNotEmpty())
                    }
                })
                .request()
    }

    fun setDefaultLocation() {
        val lcinfo = SPreference.preference.getString("lc_info", "")
        // The default is written only when lc_info is missing or empty, so a location that is
        // already stored is never overwritten.
        if (lcinfo.isNullOrEmpty()) {
            val commonCityBean = CommonCityBean("广东省", "广州市", "天河区", 23.170022.toString(), 113.41089.toString())
            SPreference.preference.edit().putString("lc_info", GsonUtils.toJson(commonCityBean)).apply()
        }
    }

    fun isNotification() {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {

        } else {

        }
    }
}

/**
 * Both fine and coarse location must be granted for the location group to count as granted.
 */
val LOCATION = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
private val STORAGE = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
private val LOCATION_STORAGE_PHONE = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
private val PHONE_STATE = arrayOf(Manifest.permission.READ_PHONE_STATE)
