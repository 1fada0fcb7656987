package com.telneria.core.model.enterprise.parcelable

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A work address as the address picker hands it back ("detail_address") and takes it in
 * ("edit_city"): province, city and district with their ids, the street address and its
 * coordinates.
 */
@Parcelize
class AddressParcelModel(
    var address: String? = null,
    var provinceId: Long = 0,
    var provinceName: String? = null,
    var cityId: Long = 0,
    var cityName: String? = null,
    var districtId: Long = 0,
    var districtName: String? = null,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0
) : Parcelable {
    override fun toString(): String =
        "AddressParcelModel($provinceName $cityName $districtName $address, $latitude,$longitude)"
}
