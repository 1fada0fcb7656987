/*
 * Holds a province's code, name and list of InsuranceArea entries, and turns them into a Parcel
 * and back. writeToParcel writes the list size, then each area, then the code, then the name.
 * createFromParcel reads the values back in that same order, so the two methods must change
 * together.
 */
package com.telneria.social.model

import android.os.Parcel
import android.os.Parcelable

data class queryInsuranceAreaAll(
    val insuranceArea: ArrayList<InsuranceArea> = ArrayList(),
    val proviceCode: Int,
    val proviceName: String?
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.insuranceArea.size)
        for (value in this.insuranceArea){
            // Each area writes its own fields here. createFromParcel reads them back with
            // InsuranceArea.CREATOR.
            value.writeToParcel(parcel, 0)
        }
        parcel.writeInt(this.proviceCode)
        parcel.writeString(this.proviceName)
    }

    companion object CREATOR : Parcelable.Creator<queryInsuranceAreaAll> {
        override fun createFromParcel(parcel: Parcel): queryInsuranceAreaAll {
            val listSize = parcel.readInt()
            // The count read first sets how many areas are read. A count of 0 gives an empty list.
            val list = ArrayList<InsuranceArea>(listSize).apply {
                for (i in 0 until listSize) {
                    add(InsuranceArea.CREATOR.createFromParcel(parcel))
                }
            }

            val proviceCode = parcel.readInt()
            val proviceName = parcel.readString()
            return queryInsuranceAreaAll(list, proviceCode, proviceName)
        }

        override fun newArray(size: Int): Array<queryInsuranceAreaAll?> = arrayOfNulls(size)
    }
}
