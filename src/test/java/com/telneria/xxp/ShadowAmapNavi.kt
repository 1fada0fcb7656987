package com.telneria.xxp

import android.location.Location
import android.os.Handler
import android.os.Looper
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.AMapNaviListener
import com.amap.api.navi.NaviSetting
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.AMapNaviPath
import com.amap.api.navi.model.NaviLatLng
import com.amap.api.navi.model.NaviPoi
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * AMap's navigation engine, which is native: the SDK never makes its engine here, so its members
 * answer null or nothing. This stand-in plans a drive route as the route-planning screen asks it:
 * the straight legs from the start through the waypoints to the end, timed at 30 km/h (a value chosen
 * here), with no toll; the result comes back to the listeners on the main thread, as the engine's
 * does. Registered for every run in robolectric.properties.
 */
@Implements(AMapNavi::class)
class ShadowAmapNavi {

    private val listeners = mutableListOf<AMapNaviListener>()
    private val paths = HashMap<Int, AMapNaviPath>()
    private var setting: NaviSetting? = null

    /** Drops the engine: the next getInstance makes a new one. */
    companion object {
        @JvmStatic
        @Implementation
        fun destroy() {
            AMapNavi::class.java.getDeclaredField("singleTon").apply { isAccessible = true }.set(null, null)
        }
    }

    @Implementation
    fun getNaviSetting(): NaviSetting = setting ?: NaviSetting(RuntimeEnvironment.getApplication(), null).also { setting = it }

    @Implementation
    fun addAMapNaviListener(listener: AMapNaviListener?) {
        if (listener != null && listener !in listeners) listeners += listener
    }

    @Implementation
    fun removeAMapNaviListener(listener: AMapNaviListener?) {
        listeners.remove(listener)
    }

    @Implementation
    fun getNaviPaths(): HashMap<Int, AMapNaviPath> = HashMap(paths)

    @Implementation
    fun calculateDriveRoute(from: NaviPoi?, to: NaviPoi?, ways: List<NaviPoi>?, strategy: Int): Boolean {
        val stops = listOfNotNull(from) + ways.orEmpty() + listOfNotNull(to)
        val points = stops.map { NaviLatLng(it.coordinate.latitude, it.coordinate.longitude) }
        val answer = listeners.toList()
        if (from == null || to == null) {
            Handler(Looper.getMainLooper()).post { answer.forEach { it.onCalculateRouteFailure(AMapCalcRouteResult(2)) } }
            return false
        }
        var metres = 0f
        val leg = FloatArray(1)
        points.zipWithNext { a, b ->
            Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, leg)
            metres += leg[0]
        }
        val id = paths.size + 1
        val path = AMapNaviPath()
        path.set("setPathid", Long::class.java, id.toLong())
        path.set("setList", List::class.java, points)
        path.set("setStartPoint", NaviLatLng::class.java, points.first())
        path.set("setEndPoint", NaviLatLng::class.java, points.last())
        path.set("setWayPoint", List::class.java, points.subList(1, points.size - 1))
        path.set("setCenter", NaviLatLng::class.java, NaviLatLng(points.map { it.latitude }.average(), points.map { it.longitude }.average()))
        path.set("setBounds", LatLngBounds::class.java, LatLngBounds.builder().apply {
            points.forEach { include(com.amap.api.maps.model.LatLng(it.latitude, it.longitude)) }
        }.build())
        path.set("setSteps", List::class.java, ArrayList<Any>())
        path.set("setAllLength", Int::class.java, metres.toInt())
        path.set("setAllTime", Int::class.java, (metres / (30 / 3.6f)).toInt())
        paths[id] = path
        Handler(Looper.getMainLooper()).post {
            answer.forEach { it.onCalculateRouteSuccess(AMapCalcRouteResult().apply { routeid = intArrayOf(id) }) }
        }
        return true
    }

    private fun AMapNaviPath.set(name: String, type: Class<*>, value: Any?) {
        AMapNaviPath::class.java.getDeclaredMethod(name, type).apply { isAccessible = true }.invoke(this, value)
    }
}
