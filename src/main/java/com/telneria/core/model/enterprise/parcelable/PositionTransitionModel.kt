/*
 * Carries a job position's data between Android components by flattening it into a Parcel and
 * rebuilding it from one. writeToParcel writes each field into the next slot in a fixed order. The
 * Parcel constructor, reached through CREATOR.createFromParcel, reads the fields back in that same
 * order, so the two sequences must stay aligned whenever a field is added, removed or moved.
 * Nullable numbers travel through writeValue and readValue so that a null survives the round trip.
 * The non-null numbers use raw int and double slots, and the welfare list is written as a typed
 * list of CommonDictModel.
 */
package com.telneria.core.model.enterprise.parcelable

import android.os.Parcel
import android.os.Parcelable

import com.telneria.core.model.common.CommonDictModel

/**
 * The no-argument constructor leaves every nullable field null and the plain numbers at zero, so
 * callers fill the fields in after construction.
 */
class PositionTransitionModel() : Parcelable
{
    var address: String? = null
    var provinceId: Long? = null
    var provinceName: String? = null
    var cityId: Long? = null
    var cityName: String? = null
    var comment: String? = null
    var companyId: String? = null
    var districtId: Long? = null
    var districtName: String? = null
    var education: String? = null
    var educationName: String? = null
    // These coordinates are non-null with a 0.0 default, so after parceling an unset coordinate
    // looks the same as a real zero.
    var gpsLatitude: Double = 0.0
    var gpsLongitude: Double = 0.0
    var grand: Int? = null
    var id: Long? = null
    var isFaceTalk: Int = 0
    var jobYearMax: Int? = null
    var jobYearMin: Int? = null
    var name: String? = null
    var positionCategory: Long? = null
    var positionCategoryName: String? = null
    var positionType: Int = 0
    var reflashDate: String? = null
    var salaryMax: Int? = null
    var salaryMin: Int? = null
    var salaryType: Int? = null
    var totalApplyNumber: Int? = null
    var totalViewNumber: Int? = null
    var yesterdayApplyNumber: Int? = null
    var yesterdayViewNumber: Int? = null
    var userId: String? = null
    var welfares: String? = null
    var workExperience: String? = null
    var workExperienceName: String? = null
    var salaryStr: String? = null
    // Each element is parceled by CommonDictModel's own Parcelable implementation.
    var welfaresResponseVoList: MutableList<CommonDictModel>? = null
    var status: Int? = null

    // The reads must match writeToParcel's writes slot for slot, because a Parcel has no field
    // names. One mismatch shifts every later field, which gives wrong values or a failed read.
    constructor(parcel: Parcel) : this() {
        address = parcel.readString()
        // The as? cast gives null both when null was written and when the slot holds another type.
        // For example, a provinceId written as writeValue(null) reads back as null, not 0.
        provinceId = parcel.readValue(Long::class.java.classLoader) as? Long
        provinceName = parcel.readString()
        cityId = parcel.readValue(Long::class.java.classLoader) as? Long
        cityName = parcel.readString()
        comment = parcel.readString()
        companyId = parcel.readString()
        districtId = parcel.readValue(Long::class.java.classLoader) as? Long
        districtName = parcel.readString()
        education = parcel.readString()
        educationName = parcel.readString()
        // Plain double and int slots carry no null marker, so these reads must line up with the
        // matching writeDouble and writeInt calls.
        gpsLatitude = parcel.readDouble()
        gpsLongitude = parcel.readDouble()
        grand = parcel.readValue(Int::class.java.classLoader) as? Int
        id = parcel.readValue(Long::class.java.classLoader) as? Long
        isFaceTalk = parcel.readInt()
        jobYearMax = parcel.readValue(Int::class.java.classLoader) as? Int
        jobYearMin = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        positionCategory = parcel.readValue(Long::class.java.classLoader) as? Long
        positionCategoryName = parcel.readString()
        positionType = parcel.readInt()
        reflashDate = parcel.readString()
        salaryMax = parcel.readValue(Int::class.java.classLoader) as? Int
        salaryMin = parcel.readValue(Int::class.java.classLoader) as? Int
        salaryType = parcel.readValue(Int::class.java.classLoader) as? Int
        totalApplyNumber = parcel.readValue(Int::class.java.classLoader) as? Int
        totalViewNumber = parcel.readValue(Int::class.java.classLoader) as? Int
        yesterdayApplyNumber = parcel.readValue(Int::class.java.classLoader) as? Int
        yesterdayViewNumber = parcel.readValue(Int::class.java.classLoader) as? Int
        userId = parcel.readString()
        welfares = parcel.readString()
        workExperience = parcel.readString()
        workExperienceName = parcel.readString()
        salaryStr = parcel.readString()
        // Uses CommonDictModel's companion as the Creator. A list that was written as null reads
        // back as null.
        welfaresResponseVoList = parcel.createTypedArrayList(CommonDictModel)
        status = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun toString(): String {
        return "PositionTransitionModel(address=$address, provinceId=$provinceId, provinceName=$provinceName, cityId=$cityId, cityName=$cityName, comment=$comment, companyId=$companyId, districtId=$districtId, districtName=$districtName, education=$education, educationName=$educationName, gpsLatitude=$gpsLatitude, gpsLongitude=$gpsLongitude, grand=$grand, id=$id, isFaceTalk=$isFaceTalk, jobYearMax=$jobYearMax, jobYearMin=$jobYearMin, name=$name, positionCategory=$positionCategory, positionType=$positionType, reflashDate=$reflashDate, salaryMax=$salaryMax, salaryMin=$salaryMin, salaryType=$salaryType, totalApplyNumber=$totalApplyNumber, totalViewNumber=$totalViewNumber, yesterdayApplyNumber=$yesterdayApplyNumber, yesterdayViewNumber=$yesterdayViewNumber, userId=$userId, welfares=$welfares, workExperience=$workExperience, workExperienceName=$workExperienceName, salaryStr=$salaryStr, welfaresResponseVoList=$welfaresResponseVoList, status=$status)"
    }

    // The flags argument is not consulted. Any new field has to be appended here and read at the
    // same position in the Parcel constructor.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeValue(provinceId)
        parcel.writeString(provinceName)
        parcel.writeValue(cityId)
        parcel.writeString(cityName)
        parcel.writeString(comment)
        parcel.writeString(companyId)
        parcel.writeValue(districtId)
        parcel.writeString(districtName)
        parcel.writeString(education)
        parcel.writeString(educationName)
        parcel.writeDouble(gpsLatitude)
        parcel.writeDouble(gpsLongitude)
        parcel.writeValue(grand)
        parcel.writeValue(id)
        // isFaceTalk and positionType are non-null Int values, so they go through writeInt instead
        // of writeValue.
        parcel.writeInt(isFaceTalk)
        parcel.writeValue(jobYearMax)
        parcel.writeValue(jobYearMin)
        parcel.writeString(name)
        parcel.writeValue(positionCategory)
        parcel.writeString(positionCategoryName)
        parcel.writeInt(positionType)
        parcel.writeString(reflashDate)
        parcel.writeValue(salaryMax)
        parcel.writeValue(salaryMin)
        parcel.writeValue(salaryType)
        parcel.writeValue(totalApplyNumber)
        parcel.writeValue(totalViewNumber)
        parcel.writeValue(yesterdayApplyNumber)
        parcel.writeValue(yesterdayViewNumber)
        parcel.writeString(userId)
        parcel.writeString(welfares)
        parcel.writeString(workExperience)
        parcel.writeString(workExperienceName)
        parcel.writeString(salaryStr)
        // For a null list, writeTypedList writes a length of -1, which createTypedArrayList turns
        // back into null.
        parcel.writeTypedList(welfaresResponseVoList)
        parcel.writeValue(status)
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR makes Kotlin expose it as the static CREATOR field that Android
    // looks up when it unparcels this class.
    companion object CREATOR : Parcelable.Creator<PositionTransitionModel> {
        override fun createFromParcel(parcel: Parcel): PositionTransitionModel {
            return PositionTransitionModel(parcel)
        }

        /**
         * Returns an all-null array of the requested size, which the caller fills when it reads
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<PositionTransitionModel?> {
            return arrayOfNulls(size)
        }
    }

}
