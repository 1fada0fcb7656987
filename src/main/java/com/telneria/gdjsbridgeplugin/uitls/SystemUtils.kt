/*
 * Static accessors for device facts read from android.os.Build: OS release, model and brand.
 * @JvmStatic lets Java call them directly on SystemUtils.
 */
package com.telneria.gdjsbridgeplugin.uitls

import android.os.Build

/**
 * @Description: Android 系统属性获取工具类
 */
class SystemUtils{
    companion object{

        /**
         * 获取手机的版本号
         * @return 手机的版本号
         */
        @JvmStatic
        fun getSystemVersion(): String {
            // Returns the release string, such as "13", not the numeric SDK level.
            return Build.VERSION.RELEASE
        }

        /**
         * 获取手机型号
         *
         * @return 手机型号
         */
        @JvmStatic
        fun getSystemModel(): String {
            return Build.MODEL
        }

        /**
         * 获取手机厂商
         *
         * @return 手机厂商
         */
        @JvmStatic
        fun getDeviceBrand(): String {
            return Build.BRAND
        }
    }

}
