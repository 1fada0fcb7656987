/*
 * Builds the server endpoint URLs by appending a fixed path to HttpConfig.BASE_URL_API. The
 * concatenation runs on every call, so each caller gets a fresh string. Travel dates and details,
 * copy users, allowance quota, subsidy checks, trip submission, messages and subsidy records each
 * get their own function. The paths carry their version segment inline, for example v3 for trip
 * submission.
 */
package com.telneria.model.goout.config

import com.telneria.lib.network.xxp.network.config.HttpConfig

object XszGooutHttpConfig {

    fun queryTravelDateList(): String {
        return HttpConfig.BASE_URL_API + "allocation-elaboration/tripRegister/v1/queryTravelDateList"
    }

    fun queryTravelDetail(): String {
        return HttpConfig.BASE_URL_API + "allocation-elaboration/tripRegister/v1/queryTravelDetail"
    }

    fun loadCopyUsers(): String {
        return HttpConfig.BASE_URL_API + "allocation-elaboration/tripRegister/v1/loadCopyUsers"
    }

    fun getAlloeanceQuota(): String {
        return HttpConfig.BASE_URL_API + "allocation-elaboration/allowanceConfig/v1/getAlloeanceQuota"
    }

    fun checkSubsidy(): String {
        return HttpConfig.BASE_URL_API + "allocation-elaboration/allowanceConfig/v1/checkSubsidy"
    }

    fun submitTripRegister(): String {
        return HttpConfig.BASE_URL_API + "allocation-elaboration/tripRegister/v3/submitTripRegister"
    }
    fun queryMessagePage(): String {
        return HttpConfig.BASE_URL_API + "allocation-elaboration/userMessage/v1/queryMessagePage"
    }

    /**
     * Unlike the other paths, this one has no version segment between the module and the method
     * name.
     */
    fun queryMessageList(): String {
        return HttpConfig.BASE_URL_API+"allocation-elaboration/userMessage/queryMessageList"
    }

    fun simpleQueryRecordList(): String {
        return HttpConfig.BASE_URL_API + "allocation-elaboration/subsidiesApply/v1/simpleQueryRecordList"
    }

}
