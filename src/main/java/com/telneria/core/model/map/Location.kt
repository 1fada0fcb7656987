/*
 * Parcelable location record holding province, city and region ids, an optional map LatLng, place
 * names, string coordinates and an ad code. The parcel constructor and writeToParcel walk the
 * fields in one fixed sequence, so adding or moving a field means changing both in step. toString
 * prints every field for logging.
 */
package com.telneria.core.model.map

import android.os.Parcel
import android.os.Parcelable

import com.amap.api.maps.model.LatLng

/**
 * 定位实体
 */
class Location() : Parcelable {
    /**
     * Ids start at -1 until assigned.
     */
    var provinceId: Long = -1
    var cityId: Long = -1
    var regionId: Long = -1
    var latLng: LatLng? = null
    var provinceName: String? = null
    var cityName: String? = null
    var district: String? = null
    var districtDetails: String? = null
    /**
     * Coordinates kept as strings apart from latLng; nothing here keeps the two consistent.
     */
    var longitude: String? = null
    var latitude: String? = null
    var adCode : String?=null

    constructor(parcel: Parcel) : this() {
        parcel.apply {
            // LatLng is read with its own class loader so the nested Parcelable can be rebuilt; a
            // null written by writeParcelable reads back as null.
            latLng = readParcelable(LatLng::class.java.classLoader)
            provinceId = readLong()
            provinceName = readString()
            cityId = readLong()
            regionId = readLong()
            cityName = readString()
            district = readString()
            districtDetails = readString()
            longitude = readString()
            latitude = readString()
            adCode = readString()
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Sequence must mirror the parcel constructor: latLng, provinceId, provinceName,
            // cityId, regionId, then the remaining strings.
            writeParcelable(latLng, flags)
            writeLong(provinceId)
            writeString(provinceName)
            writeLong(cityId)
            writeLong(regionId)
            writeString(cityName)
            writeString(district)
            writeString(districtDetails)
            writeString(longitude)
            writeString(latitude)
            writeString(adCode)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location {
            return Location(parcel)
        }

        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "Location(latLng=$latLng, provinceId=$provinceId, provinceName=$provinceName, cityId=$cityId, regionId=$regionId, cityName=$cityName, district=$district, districtDetails=$districtDetails, longitude=$longitude, latitude=$latitude, adCode=$adCode)"
    }


}
