/*
 * Process-wide mutable holder for the last location, its entity and city name.
 */
package com.telneria.core.model.map

import com.amap.api.location.AMapLocation

/**
 * 地图相关常量
 */
object MapConstants {
    var location: AMapLocation? = null
    var locationEntity: Location? = null
    var cityName: String? = null
}
