package com.telneria.social.util

/** Session values persisted through [SpDelegates] under the keys in [SpKey]. */
object SpHelper {

    @JvmStatic
    var ticket by SpDelegates(SpKey.ticket, "")

    @JvmStatic
    var token by SpDelegates(SpKey.token, "")

    @JvmStatic
    var userHead by SpDelegates(SpKey.userHead, "")

    @JvmStatic
    var userCode by SpDelegates(SpKey.userCode, "")

    @JvmStatic
    var userName by SpDelegates(SpKey.userName, "")

    @JvmStatic
    var companyCode by SpDelegates(SpKey.companyCode, "")

    @JvmStatic
    var companyName by SpDelegates(SpKey.companyName, "")

    @JvmStatic
    var employeeCode by SpDelegates(SpKey.employeeCode, "")

    @JvmStatic
    var accessToken by SpDelegates(SpKey.accessToken, "")

    @JvmStatic
    var refreshToken by SpDelegates(SpKey.refreshToken, "")

}
