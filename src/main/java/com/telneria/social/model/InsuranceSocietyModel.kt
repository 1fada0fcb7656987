/*
 * Wraps a response of code, content, type and a list of queryInsuranceAreaAll entries so it can
 * travel in a Parcel. The list is written as its size followed by each element's own writeToParcel
 * output. It is read back by calling queryInsuranceAreaAll.createFromParcel that many times.
 */
package com.telneria.social.model

import android.os.Parcel
import android.os.Parcelable

data class InsuranceSocietyModel (
    val code: Int ,
    val content: String  ,
    val data: ArrayList<queryInsuranceAreaAll> = arrayListOf(),
    val type: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(content)
        // The size comes first so the reader knows how many elements follow; an empty list writes
        // only 0.
        parcel.writeInt(data.size)
        data.forEach {
            it.writeToParcel(parcel,0)
        }
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
       return 0
    }

    companion object CREATOR : Parcelable.Creator<InsuranceSocietyModel> {
        override fun createFromParcel(parcel: Parcel): InsuranceSocietyModel {
            return InsuranceSocietyModel(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt().let { count ->
                        ArrayList<queryInsuranceAreaAll>(count).apply {
                            repeat(count) {
                                this.add(queryInsuranceAreaAll.createFromParcel(parcel))
                            }
                        }
                    },
                    parcel.readString()!!
            )
            }

        override fun newArray(size: Int): Array<InsuranceSocietyModel?> {
            return arrayOfNulls(size)
        }
    }
}
