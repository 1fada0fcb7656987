/*
 * Mutable holder of a user's activity counters and identity strings; every counter starts at zero.
 */
package com.telneria.core.model.enterprise

class UserInfo {
        var bonusCount :Int= 0
        var collectionCount :Int= 0
        var communicatedCount :Int= 0
        var employCount :Int= 0
        var interestCount :Int=  0
        var irecommendResumeCount :Int=  0
        var irecommendSuccessResumeCount :Int= 0
        var receivedCount :Int= 0
        var receivedRecommendCount :Int= 0
        var recommendPositionCount :Int= 0
        var recommendSuccessCount :Int= 0
        var reserveCount :Int= 0
        /**
         * These strings are nullable but start empty, so unset fields read as empty text until
         * null is assigned.
         */
        var avatar:String? = ""
        var name:String?  =""
        var userName :String?  = ""
        var companyName:String?  =""
        var companyId :String?  =""

}
