package com.telneria.xxp

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.AMap
import com.amap.api.maps.LocationSource
import com.amap.api.maps.MapView
import com.amap.api.maps.TextureMapView
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowViewGroup
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import java.util.WeakHashMap

/**
 * AMap's my-location layer (the map's blue dot): with the layer on, the map SDK locates for it with
 * the location SDK, at its style's interval, while its map view runs; its map engine is native and
 * never starts that here. So a map with the layer on and no location source of the app's own
 * locates so from its view's resume to its pause. Its GPS fixes are the device's latest for the
 * other clients, as on a device. Registered for every run in robolectric.properties.
 */
@Implements(AMap::class)
class ShadowAmapMyLocation {

    @RealObject
    private lateinit var map: AMap

    @ForType(AMap::class)
    interface Map {
        @Direct
        fun setMyLocationEnabled(enabled: Boolean)

        @Direct
        fun setLocationSource(source: LocationSource?)
    }

    @Implementation
    fun setMyLocationEnabled(enabled: Boolean) {
        reflector(Map::class.java, map).setMyLocationEnabled(enabled)
        layer(map).on = enabled
        layer(map).update(map)
    }

    @Implementation
    fun setLocationSource(source: LocationSource?) {
        reflector(Map::class.java, map).setLocationSource(source)
        layer(map).own = source != null
        layer(map).update(map)
    }

    class Layer {
        var on = false
        var own = false
        var running = true
        private var client: AMapLocationClient? = null

        fun update(map: AMap) {
            val locate = on && !own && running
            if (locate == (client != null)) return
            client = if (locate) AMapLocationClient(RuntimeEnvironment.getApplication()).apply {
                setLocationOption(AMapLocationClientOption().setInterval(map.myLocationStyle.interval).setNeedAddress(false))
                setLocationListener { }
                startLocation()
            } else client!!.run { onDestroy(); null }
        }
    }

    companion object {
        private val layers = WeakHashMap<AMap, Layer>()

        fun layer(map: AMap): Layer = layers.getOrPut(map) { Layer() }

        fun run(map: AMap?, running: Boolean) {
            map?.let { layer(it).running = running; layer(it).update(it) }
        }
    }
}

/** The map view's resume, pause and end, which start and stop its my-location layer. */
@Implements(TextureMapView::class)
class ShadowAmapTextureMapView : ShadowViewGroup() {

    @RealObject
    private lateinit var view: TextureMapView

    @ForType(TextureMapView::class)
    interface View {
        @Direct
        fun onResume()

        @Direct
        fun onPause()

        @Direct
        fun onDestroy()
    }

    @Implementation
    fun onResume() {
        reflector(View::class.java, view).onResume()
        ShadowAmapMyLocation.run(view.map, true)
    }

    @Implementation
    fun onPause() {
        ShadowAmapMyLocation.run(view.map, false)
        reflector(View::class.java, view).onPause()
    }

    @Implementation
    fun onDestroy() {
        ShadowAmapMyLocation.run(view.map, false)
        reflector(View::class.java, view).onDestroy()
    }
}

/** The same for the plain map view. */
@Implements(MapView::class)
class ShadowAmapMapView : ShadowViewGroup() {

    @RealObject
    private lateinit var view: MapView

    @ForType(MapView::class)
    interface View {
        @Direct
        fun onResume()

        @Direct
        fun onPause()

        @Direct
        fun onDestroy()
    }

    @Implementation
    fun onResume() {
        reflector(View::class.java, view).onResume()
        ShadowAmapMyLocation.run(view.map, true)
    }

    @Implementation
    fun onPause() {
        ShadowAmapMyLocation.run(view.map, false)
        reflector(View::class.java, view).onPause()
    }

    @Implementation
    fun onDestroy() {
        ShadowAmapMyLocation.run(view.map, false)
        reflector(View::class.java, view).onDestroy()
    }
}
