/*
 * Describes one location by poiId, names and latitude/longitude, with a mutable selection flag.
 */
package com.telneria.common.model

/**
 * isSelect defaults to false, so constructors may omit it.
 */
data class LocationItemModel(
    /**
     * id
     */
    var poiId: String,

    /**
     * 楼宇名称
     */
    var buildingName: String,

    /**
     * 地址名称
     */
    var addressName: String,

    /**
     * 纬度
     */
    var latitude: Double,

    /**
     * 经度
     */
    var longitude: Double,

    /**
     * 是否为选择
     */
    var isSelect: Boolean = false,

)
