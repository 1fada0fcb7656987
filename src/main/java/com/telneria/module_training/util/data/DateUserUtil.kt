/*
 * Builds placeholder chart points for recent days and reports connectivity through
 * ConnectivityManager. isAvailable reads the application context from Utils.getApp(), while
 * isWifiConnected uses the context it is given.
 */
package com.telneria.module_training.util.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

import com.blankj.utilcode.util.Utils
import com.telneria.module_training.util.cusview.gpraph.models.Jchart

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

fun getDefaultDateTime(): MutableList<Jchart> {
    val result: MutableList<Jchart> = ArrayList()
    val simpleDateFormat: DateFormat = SimpleDateFormat("MM.dd")
    val endCalendar = Calendar.getInstance()
    val startCalendar = Calendar.getInstance()
    startCalendar.add(Calendar.DAY_OF_YEAR, -6)
    // Start begins six days back and moves forward a day before each label, giving six MM.dd
    // labels from five days ago through today. endCalendar was read first, so the sixth step puts
    // start at or past it and ends the loop.
    while (startCalendar.before(endCalendar)) {
        startCalendar.add(Calendar.DATE, 1)
        result.add(Jchart(0f, 0f, simpleDateFormat.format(startCalendar.time), true))
    }
    return result
}

fun isWifiConnected(context: Context): Boolean {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val mWifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
    return mWifi.isConnected
}

//检测网络是否可用
fun isAvailable(): Boolean {
    val info: NetworkInfo? = getActiveNetworkInfo()
    return info != null && info.isAvailable
}

private fun getActiveNetworkInfo(): NetworkInfo? {
    val cm = Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return cm?.activeNetworkInfo
}
