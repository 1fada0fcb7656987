package com.telneria.salary.model

import android.os.Parcel
import android.os.Parcelable

data class queryInsuranceAreaAll(
        val insuranceArea:ArrayList<InsuranceArea> = ArrayList<InsuranceArea>() ,
        val proviceCode: Int,
        val proviceName: String?
): Parcelable
{
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The count goes first so the reader knows how many areas follow.
                parcel.writeInt(insuranceArea.size)
                for (items: InsuranceArea in insuranceArea) {
                        items.writeToParcel(parcel, 0)
                }
                // Write order must match createFromParcel: count, areas, code, then name.
                parcel.writeInt(proviceCode)
                parcel.writeString(proviceName)
        }

        override fun describeContents(): Int {
                return 0
        }

        class Creator : Parcelable.Creator<queryInsuranceAreaAll> {
                override fun createFromParcel(parcel: Parcel): queryInsuranceAreaAll {
                        val size = parcel.readInt()
                        val list: ArrayList<InsuranceArea> = ArrayList<InsuranceArea>()
                        // An empty list writes 0, so this loop runs zero times.
                        for (i in 1..size) {
                                list.add(InsuranceArea.CREATOR.createFromParcel(parcel))
                        }
                        return queryInsuranceAreaAll(
                                list,
                                parcel.readInt(),
                                parcel.readString()
                                )
                }

                override fun newArray(size: Int): Array<queryInsuranceAreaAll?> {
                        return arrayOfNulls(size)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<queryInsuranceAreaAll> = Creator()
        }
}
