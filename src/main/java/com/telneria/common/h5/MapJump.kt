/*
 * Opens navigation in the Amap or Baidu map app from a URI string, or shows a short toast when
 * that app is missing. Both launchers first call the shared install check, which treats an empty
 * package name as not installed.
 */
package com.telneria.common.h5

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.widget.Toast
import com.obrenex.slSdk.utils.ApkUtils

//高德地图包名
private const val PACK_AMAP = "com.autonavi.minimap"

//百度地图包名
private const val PACK_BAIDUMAP = "com.baidu.BaiduMap";

/**
 * 调起高德导航，未安装时提示
 */
fun gotoAmap(activity: Activity?, uri: String) {
    if (isApkInstalled(activity, PACK_AMAP)) {
        val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        // Pinning the package makes Android deliver this VIEW intent only to Amap, not to another
        // app that handles the URI.
        intent.setPackage(PACK_AMAP)
        // A null activity skips the launch silently, although the install check has already run.
        activity?.startActivity(intent)
    } else {
        Toast.makeText(activity, "手机未安装高德地图", Toast.LENGTH_SHORT).show()

    }
}

/**
 * 调起百度地图导航，未安装时提示
 */
fun gotoBaiduMap(activity: Activity?, uri: String) {
    if (isApkInstalled(activity, PACK_BAIDUMAP)) {
        val intent:Intent = Intent()
        intent.setData(Uri.parse(uri))
        activity?.startActivity(intent)
    } else {
        Toast.makeText( activity,"手机未安装百度地图", Toast.LENGTH_SHORT).show()

    }
}

/**
 * 检查是否安装了应用
 */
fun isApkInstalled(activity: Activity?, packageName: String): Boolean {
    // An empty name returns false without querying ApkUtils.
    return if (TextUtils.isEmpty(packageName)) {
        false
    } else {
        ApkUtils.checkApkExist(activity, packageName)
    }
}
