/*
 * Checks whether location is available from either the GPS or the network provider. When neither
 * is on, it shows an OK/Cancel dialog whose confirm button opens the system location settings.
 */
package com.telneria.common.utils

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings

class GxGpsUtils {
  private fun isGpsOpen(context: Context): Boolean {
    val locationMgr = context.applicationContext
      .getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // 判断GPS或网络定位是否开启
    val gpsEnabled = locationMgr.isProviderEnabled(LocationManager.GPS_PROVIDER)
    val networkEnabled = locationMgr.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    return gpsEnabled || networkEnabled
  }

  fun isGpsOpenWithDialog(context: Context): Boolean {
    if (!isGpsOpen(context)) {
      DialogUtil().Builder()
        .showOKCancelDialog(
          "需要定位权限",
          "请开启GPS功能后再尝试",
          "去设置",
          "暂不开启"
        )
        .callbackOnConfirm {
          val intent = Intent()
          intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
          context.startActivity(intent)
        }
        .showDialog()
    }
    // The state is read again right after showDialog() returns, so the result reflects that
    // moment, not the user's later choice in the dialog.
    return isGpsOpen(context)
  }
}
