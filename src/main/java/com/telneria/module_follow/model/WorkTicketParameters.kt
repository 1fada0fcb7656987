/*
 * Passes channel, company id and company open id strings between Android components as a
 * Parcelable. writeToParcel writes the three constructor strings in a fixed order, and the Parcel
 * constructor reads them back in that same order, so both must change together.
 */
package com.telneria.module_follow.model

import android.os.Parcel
import android.os.Parcelable

data class WorkTicketParameters(
    var channel:String = "GX",
    var companyId:String = "\$companyId",
    var companyOpenId:String = "\$companyOpenId"

):Parcelable{
        /**
         * Not written to the parcel, so it is null after unparcelling.
         */
        var id:String?=null

        /**
         * The !! reads throw NullPointerException if the parcel holds a null string.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(channel)
                parcel.writeString(companyId)
                parcel.writeString(companyOpenId)

        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Parcelable requires this creator to be named CREATOR.
         */
        companion object CREATOR : Parcelable.Creator<WorkTicketParameters> {
                override fun createFromParcel(parcel: Parcel): WorkTicketParameters {
                        return WorkTicketParameters(parcel)
                }

                override fun newArray(size: Int): Array<WorkTicketParameters?> {
                        return arrayOfNulls(size)
                }
        }

}
