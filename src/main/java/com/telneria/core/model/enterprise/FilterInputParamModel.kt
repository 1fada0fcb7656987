/*
 * Carries candidate filter criteria (age, salary, education and experience ranges, gender,
 * operation type, position category and ids, and coordinates) between Android components as a
 * Parcelable. Nullable Int fields pass through writeValue and readValue, so an unset bound stays
 * null after the trip, while non-null primitives use typed reads and writes. The Parcel
 * constructor must read in the same sequence writeToParcel writes, and CREATOR uses it to rebuild
 * instances.
 */
package com.telneria.core.model.enterprise

import android.os.Parcel
import android.os.Parcelable

class FilterInputParamModel() : Parcelable {
    var salaryExpect: String? = null//期望薪资
    var endAge: Int? = null//最大年龄
    var startAge: Int? = null//最小年龄
    var endAgeText: String? = null
    var startAgeText:String? = null
    var startSalaryExpect: Int? = null//期望薪资开始
    var endSalaryExpect: Int? = null//期望薪资结束
    var startEducation: Int? = null//学历起始
    var endEducation: Int? = null//学历结束
    var workExperience: String? = null//工作经验
    var startworkExperience: Int? = null//工作经验开始
    var endworkExperience: Int? = null//工作经验结束
    var gender: Int? = null//性别
    var operationType: Int? = null//操作类型
    var recommendOrNearby: Int? = null
    var positionCategory: Long = 0//职位一级类目
    var latitude = 0.0//纬度
    var longitude = 0.0//经度
    var positionId: Long = 0
    var positionIds: LongArray? = null

    constructor(parcel: Parcel) : this() {
        // readValue returns null for a value written as null, and as? Int yields null instead of
        // throwing if the stored type differs, so e.g. an endAge never set comes back null rather
        // than 0.
        endAge = parcel.readValue(Int::class.java.classLoader) as? Int
        startAge = parcel.readValue(Int::class.java.classLoader) as? Int
        endAgeText = parcel.readString()
        startAgeText = parcel.readString()
        startSalaryExpect = parcel.readValue(Int::class.java.classLoader) as? Int
        endSalaryExpect = parcel.readValue(Int::class.java.classLoader) as? Int
        startEducation = parcel.readValue(Int::class.java.classLoader) as? Int
        endEducation = parcel.readValue(Int::class.java.classLoader) as? Int
        workExperience = parcel.readString()
        startworkExperience = parcel.readValue(Int::class.java.classLoader) as? Int
        endworkExperience = parcel.readValue(Int::class.java.classLoader) as? Int
        gender = parcel.readValue(Int::class.java.classLoader) as? Int
        operationType = parcel.readValue(Int::class.java.classLoader) as? Int
        recommendOrNearby = parcel.readValue(Int::class.java.classLoader) as? Int
        // From here the fields are non-null primitives, read with typed calls that must match the
        // writeLong and writeDouble order below: positionCategory, latitude, longitude,
        // positionId.
        positionCategory = parcel.readLong()
        latitude = parcel.readDouble()
        longitude = parcel.readDouble()
        positionId = parcel.readLong()
        // createLongArray gives null when null was written, so positionIds may be null after
        // unparceling.
        positionIds = parcel.createLongArray()
    }

    /**
     * Writes in the same order the Parcel constructor reads; the two lists must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(endAge)
        parcel.writeValue(startAge)
        parcel.writeString(endAgeText)
        parcel.writeString(startAgeText)
        parcel.writeValue(startSalaryExpect)
        parcel.writeValue(endSalaryExpect)
        parcel.writeValue(startEducation)
        parcel.writeValue(endEducation)
        parcel.writeString(workExperience)
        parcel.writeValue(startworkExperience)
        parcel.writeValue(endworkExperience)
        parcel.writeValue(gender)
        parcel.writeValue(operationType)
        parcel.writeValue(recommendOrNearby)
        parcel.writeLong(positionCategory)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeLong(positionId)
        parcel.writeLongArray(positionIds)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * positionIds is printed with contentToString so its elements show instead of the array
     * reference; a null array prints as null.
     */
    override fun toString(): String {
        return "FilterInputParamModel(endAge=$endAge, startAge=$startAge, endAgeText=$endAgeText, startAgeText=$startAgeText, startSalaryExpect=$startSalaryExpect, endSalaryExpect=$endSalaryExpect, startEducation=$startEducation, endEducation=$endEducation, workExperience=$workExperience, startworkExperience=$startworkExperience, endworkExperience=$endworkExperience, gender=$gender, operationType=$operationType, recommendOrNearby=$recommendOrNearby, positionCategory=$positionCategory, latitude=$latitude, longitude=$longitude, positionId=$positionId, positionIds=${positionIds?.contentToString()})"
    }


    companion object CREATOR : Parcelable.Creator<FilterInputParamModel> {
        override fun createFromParcel(parcel: Parcel): FilterInputParamModel {
            return FilterInputParamModel(parcel)
        }

        override fun newArray(size: Int): Array<FilterInputParamModel?> {
            return arrayOfNulls(size)
        }
    }


}
