package com.telneria.common.model

/** The place picked for an H5 page: empty when the user picked no place. */
class LocationCallbackModel {
    var address: String? = null
    var longitude: Double? = null
    var latitude: Double? = null
}
