/*
 * Carries one recommendation made by the user, with its date, names, ids and progress status, and
 * makes it Parcelable so it can travel in Intents or Bundles. Writing and reading follow the same
 * six-field order.
 */
package com.telneria.core.model.enterprise.recommend

import android.os.Parcel
import android.os.Parcelable

data class RecommendSeekerChildModel(
    var recommendDate: String? = null, // 推荐时间
    var seekerId: Long? = null, // 推荐人id
    var seekerName: String? = null, // 被推荐人姓名
    var status: Int? = null,//推荐进度
    var userId: String? = null,  // 被推荐人id
    var positionId: Long? = null //推荐id
) : Parcelable {
    /**
     * Strings come back through readString, and the boxed Long and Int come back through readValue
     * with a cast, so nulls survive. The order must mirror writeToParcel exactly.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readValue(Long::class.java.classLoader) as Long?,
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readValue(Long::class.java.classLoader) as Long?
    ) {
    }

    /**
     * Adding a field means appending matching write and read calls at the same position in both
     * methods.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(recommendDate)
        dest.writeValue(seekerId)
        dest.writeString(seekerName)
        dest.writeValue(status)
        dest.writeString(userId)
        dest.writeValue(positionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendSeekerChildModel> =
            object : Parcelable.Creator<RecommendSeekerChildModel> {
                override fun createFromParcel(source: Parcel): RecommendSeekerChildModel {
                    return RecommendSeekerChildModel(source)
                }

                override fun newArray(size: Int): Array<RecommendSeekerChildModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
