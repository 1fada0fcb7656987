/*
 * Holds constant fallback location values: province, city, district, street address, and latitude
 * and longitude in decimal degrees.
 */
package com.telneria.common.base

class AppDefine {

    object DefaultLocation {
        const val province = "广东省"
        const val city = "广州市"
        const val district = "天河区"
        const val address = "天河智慧城"
        const val latitude = 23.170022
        const val longitude = 113.41089
    }
}
