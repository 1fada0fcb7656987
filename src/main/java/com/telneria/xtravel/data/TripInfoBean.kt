/*
 * Immutable data holder for one trip's supplier list, hotel details, start and end addresses,
 * driver phone and coordinate pairs.
 */
package com.telneria.xtravel.data

data class TripInfoBean(
    val supplierInfoList: List<SupplierBean>,
    val hotelContactPhone: String,
    val hotelAddress: String,
    val hotelId: String,
    val hotelName: String,
    val hotelImg: String,
    val startAddress: String,
    val startAddressLongitude: String,
    val startAddressLatitude: String,
    val endAddress: String,
    val endAddressLongitude: String,
    val endAddressLatitude: String,
    val aviationName: String,
    val driverPhone: String,
    val fromLongitude: String,
    val fromLatitude: String,
    val toLongitude: String,
    val toLatitude: String,
)
