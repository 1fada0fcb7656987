/*
 * Holds six nullable rule strings and makes them Parcelable so a RuleBean can travel inside a
 * Bundle or Intent. The parcel constructor rebuilds an object by reading the fields back in the
 * same order that writeToParcel writes them, and CREATOR is the hook Android uses to do that.
 */
package com.telneria.xxf.mainFunctionModule.internationalWaters.entry

import android.os.Parcel
import android.os.Parcelable

class RuleBean() : Parcelable {
    var priorityStr: String? = null
    var autoBackStr: String? = null
    var customerRules: String? = null
    var rulesRules: String? = null
    var rulesTitles: String? = null
    var messageDayStr: String? = null

    constructor(parcel: Parcel) : this() {
        priorityStr = parcel.readString()
        autoBackStr = parcel.readString()
        customerRules = parcel.readString()
        rulesRules = parcel.readString()
        rulesTitles = parcel.readString()
        messageDayStr = parcel.readString()
    }

    /**
     * The write order must match the read order in the parcel constructor field for field;
     * reordering or adding a field on one side only would shift every later string into the wrong
     * property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(priorityStr)
        parcel.writeString(autoBackStr)
        parcel.writeString(customerRules)
        parcel.writeString(rulesRules)
        parcel.writeString(rulesTitles)
        parcel.writeString(messageDayStr)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RuleBean> {
        override fun createFromParcel(parcel: Parcel): RuleBean {
            return RuleBean(parcel)
        }

        override fun newArray(size: Int): Array<RuleBean?> {
            return arrayOfNulls(size)
        }
    }


}
