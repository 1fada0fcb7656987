/*
 * Holds one referred user's reward and progress data and lets it pass between Android components
 * as a Parcelable. The secondary constructor reads the fields in exactly the order writeToParcel
 * writes them, and CREATOR hands each parcel to that constructor.
 */
package com.telneria.core.model.enterprise.recommend

import android.os.Parcel
import android.os.Parcelable

data class RecommendReferrerChildModel(
    var bonus: Double? = null, //推荐奖励
    var referrerUserId: String? = null, // 被推荐人userId
    var referrerUserName: String? = null, // 被推荐人userName
    var status: Int? = null, //推荐备注
    var successNum: Int? = null, // 成功推荐人数
    var unBonus: Double? = null, //待领取推荐奖励
    var positionId: Long? = null //推荐id
) : Parcelable {
    /**
     * The reads must match writeToParcel in both order and method: readValue for the boxed
     * nullable fields and readString for referrerUserName. Swapping any pair would shift every
     * later field.
     */
    constructor(source: Parcel) : this(
        source.readValue(Double::class.java.classLoader) as Double?,
        source.readValue(String::class.java.classLoader) as String?,
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Double::class.java.classLoader) as Double?,
        source.readValue(Long::class.java.classLoader) as Long?
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(bonus)
        dest.writeValue(referrerUserId)
        dest.writeString(referrerUserName)
        dest.writeValue(status)
        dest.writeValue(successNum)
        dest.writeValue(unBonus)
        dest.writeValue(positionId)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendReferrerChildModel> = object :
            Parcelable.Creator<RecommendReferrerChildModel> {
            override fun createFromParcel(source: Parcel): RecommendReferrerChildModel {
                return RecommendReferrerChildModel(source)
            }

            override fun newArray(size: Int): Array<RecommendReferrerChildModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
