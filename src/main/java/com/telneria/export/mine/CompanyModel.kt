/*
 * Carries one staff member's company, department and position record, and implements Parcelable so
 * Android can pass it through a Parcel. writeToParcel writes the fields in declaration order, with
 * strings and ints interleaved. CREATOR.createFromParcel reads them back by position in that same
 * order and passes them to the constructor. The two sequences must stay aligned field for field.
 * Adding, removing or reordering a property needs the same change in both places, or values land
 * in the wrong fields.
 */
package com.telneria.export.mine

import android.os.Parcel
import android.os.Parcelable

/**
 * Every string property is nullable and defaults to empty, and every Int defaults to 0, so any
 * argument may be omitted.
 */
data class CompanyModel(
    val blocId: String? = "",
    val blocName: String? = "",
    val companyOpenId: String? = "",
    val staffOpenId: String?="",
    val openId: String? = "",
    val companyId: String? = "",
    val companyName: String? = "",
    val conversionDate: String? = "",
    val dateLeft: String? = "",
    val departmentId: String? = "",
    val departmentName: String? = "",
    val employmentDateStr: String? = "",
    val isGroup: Int = 0,
    val isMainCompany: Int = 0,
    val jobNumber: String? = "",
    val parentId: String? = "",
    val positionId: String? = "",
    val positionName: String? = "",
    val staffFrom: String? = "",
    val staffId: String? =  "",
    val status: Int = 0,
    val workPlace: String? = "",
    val type: Int = 0
) :Parcelable {
    /**
     * Returns 0, declaring that the flattened contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(blocId)
        parcel.writeString(blocName)
        parcel.writeString(companyOpenId)
        parcel.writeString(staffOpenId)
        parcel.writeString(openId)
        parcel.writeString(companyId)
        parcel.writeString(companyName)
        parcel.writeString(conversionDate)
        parcel.writeString(dateLeft)
        parcel.writeString(departmentId)
        parcel.writeString(departmentName)
        parcel.writeString(employmentDateStr)
        parcel.writeInt(isGroup)
        parcel.writeInt(isMainCompany)
        parcel.writeString(jobNumber)
        parcel.writeString(parentId)
        parcel.writeString(positionId)
        parcel.writeString(positionName)
        parcel.writeString(staffFrom)
        parcel.writeString(staffId)
        parcel.writeInt(status)
        parcel.writeString(workPlace)
        parcel.writeInt(type)
    }
    companion object CREATOR : Parcelable.Creator<CompanyModel> {
        override fun createFromParcel(parcel: Parcel): CompanyModel {
            // Arguments are positional: the 13th, 14th, 21st and 23rd use readInt, matching the
            // writeInt calls for isGroup, isMainCompany, status and type.
            return CompanyModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        /**
         * Parcel uses this to allocate typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<CompanyModel?> {
            return arrayOfNulls(size)
        }
    }
}
