/*
 * Holds five integer filter values and an optional list of custom date strings, and implements
 * Parcelable by hand so it can travel in Android Intents and Bundles. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: five ints, then a presence
 * flag, then the size and the strings. Reordering either side shifts every later read.
 */
package com.telneria.xqy.models.jsondata

import android.os.Parcel
import android.os.Parcelable

data class Condition(
        val t0:Int,//0：业务时间
        val t1:Int,//1：创建时间
        val s0:Int,// 0：最近1周
        val s1:Int,// 1：最近1个月
        val s2:Int,// 2：最近3个月
        val customDate:ArrayList<String>? = null
):Parcelable{
    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(t0)
        dest.writeInt(t1)
        dest.writeInt(s0)
        dest.writeInt(s1)
        dest.writeInt(s2)
        // presence flag, then size and entries of customDate
        if(customDate!=null){
            dest.writeInt(1)
            dest.writeInt(customDate.size)
            customDate.forEach {
                dest.writeString(it)
            }
        }else {
            dest.writeInt(0)
        }
    }
    companion object CREATOR : Parcelable.Creator<Condition> {
        override fun createFromParcel(parcel: Parcel): Condition {
            val t0 = parcel.readInt()
            val t1 = parcel.readInt()
            val s0 = parcel.readInt()
            val s1 = parcel.readInt()
            val s2 = parcel.readInt()
            // A zero flag restores null. Any other flag means a count follows and the loop reads
            // that many strings, so a flag of 1 with a count of 2 gives a two-element list.
            var customDate = if(parcel.readInt() !=0 ){
                var length = parcel.readInt()
                var dates = ArrayList<String>(length)
                while (length!=0){
                    dates.add(parcel.readString())
                    length--
                }
                dates
            }else {
                null
            }

            return Condition(
                    t0,
                    t1,
                    s0,
                    s1,
                    s2,
                    customDate
            )
        }

        override fun newArray(size: Int): Array<Condition?> {
            return arrayOfNulls(size)
        }
        }

}
