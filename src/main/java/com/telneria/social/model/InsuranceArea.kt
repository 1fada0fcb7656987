/*
 * Carries one insurance area record across Android Parcels: its city, province and join location,
 * its fund and social-security flags, and two selection states. writeToParcel writes the fields in
 * declaration order, and CREATOR.createFromParcel reads them back by position in that same order.
 * Any field that is added or moved must therefore change both lists and the constructor order
 * together. The two nullable booleans go through a presence flag so that null survives the round
 * trip.
 */
package com.telneria.social.model

import android.os.Parcel
import android.os.Parcelable

data class InsuranceArea (
    var cityCode: Int = 0,
    var cityName: String? = null,
    var createBy: String? = null,
    var enable: Int = 0,
    var id: Int = 0,
    var isFund: Int = 0,// 公积金
    var isSocialSecurity: Int = 0,// 社会保障
    var joinLocationCode: Int = 0,
    var joinLocationName: String? = null,
    var keyword: String? = null,
    var proviceCode: Int = 0,
    var proviceName: String? = null,
    var remark: String? = null ,
    var updateBy: String? = null,
    var isRecordCheck: Boolean? = false ,      //是否已添加记录的
    var isCheck: Boolean? = false      //是否勾选了要申请
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cityCode)
        parcel.writeString(cityName)
        parcel.writeString(createBy)
        parcel.writeInt(enable)
        parcel.writeInt(id)
        parcel.writeInt(isFund)
        parcel.writeInt(isSocialSecurity)
        parcel.writeInt(joinLocationCode)
        parcel.writeString(joinLocationName)
        parcel.writeString(keyword)
        parcel.writeInt(proviceCode)
        parcel.writeString(proviceName)
        parcel.writeString(remark)
        parcel.writeString(updateBy)
        // Nullable booleans: a presence flag followed by the value
        parcel.writeInt(isRecordCheck?.let { 1 } ?: 0)
        // The value follows only when the flag was 1: true writes 1 then 1, false writes 1 then 0,
        // and null writes just 0.
        if (isRecordCheck!=null){
            parcel.writeInt (if (isRecordCheck == true) 1 else 0)
        }
        parcel.writeInt(isCheck?.let { 1 } ?: 0)
        if (isCheck!=null){
            parcel.writeInt (if (isCheck == true) 1 else 0)
        }
    }

    /**
     * No file descriptors are written into the parcel, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InsuranceArea> {
        override fun createFromParcel(parcel: Parcel): InsuranceArea {
            return InsuranceArea(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<InsuranceArea?> {
            return arrayOfNulls(size)
        }
    }
}
