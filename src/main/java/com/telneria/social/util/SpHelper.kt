/*
 * Exposes ten string session values as properties of one singleton, each backed by an SpDelegates
 * instance built from an SpKey key and an empty-string default. Kotlin code uses the properties
 * directly, and some of them also have static getX/setX functions for Java that read or assign the
 * same property, so both routes share one value.
 */
package com.telneria.social.util

/**
 * Session values persisted through [SpDelegates] under the keys in [SpKey]; callers read and
 * write them as properties or through the getX/setX functions.
 */
object SpHelper {

    /**
     * The JvmName annotations rename the JVM accessors to ticket() and ticket(String); without
     * them the generated getTicket/setTicket would clash with the explicit functions below.
     */
    @get:JvmName("ticket") @set:JvmName("ticket")
    var ticket by SpDelegates(SpKey.ticket, "")
    /**
     * JvmStatic makes these callable from Java as SpHelper.getTicket() without going through
     * INSTANCE.
     */
    @JvmStatic fun getTicket() = ticket
    @JvmStatic fun setTicket(value: String) { ticket = value }

    /**
     * token has no static wrapper, so Java reaches it only through the object instance via token()
     * and token(String).
     */
    @get:JvmName("token") @set:JvmName("token")
    var token by SpDelegates(SpKey.token, "")

    @get:JvmName("userHead") @set:JvmName("userHead")
    var userHead by SpDelegates(SpKey.userHead, "")
    @JvmStatic fun setUserHead(value: String) { userHead = value }

    @get:JvmName("userCode") @set:JvmName("userCode")
    var userCode by SpDelegates(SpKey.userCode, "")
    @JvmStatic fun setUserCode(value: String) { userCode = value }

    @get:JvmName("userName") @set:JvmName("userName")
    var userName by SpDelegates(SpKey.userName, "")
    @JvmStatic fun getUserName() = userName
    @JvmStatic fun setUserName(value: String) { userName = value }

    @get:JvmName("companyCode") @set:JvmName("companyCode")
    var companyCode by SpDelegates(SpKey.companyCode, "")
    @JvmStatic fun getCompanyCode() = companyCode
    @JvmStatic fun setCompanyCode(value: String) { companyCode = value }

    @get:JvmName("companyName") @set:JvmName("companyName")
    var companyName by SpDelegates(SpKey.companyName, "")
    @JvmStatic fun getCompanyName() = companyName
    @JvmStatic fun setCompanyName(value: String) { companyName = value }

    @get:JvmName("employeeCode") @set:JvmName("employeeCode")
    var employeeCode by SpDelegates(SpKey.employeeCode, "")
    @JvmStatic fun getEmployeeCode() = employeeCode
    @JvmStatic fun setEmployeeCode(value: String) { employeeCode = value }

    @get:JvmName("accessToken") @set:JvmName("accessToken")
    var accessToken by SpDelegates(SpKey.accessToken, "")
    @JvmStatic fun getAccessToken() = accessToken
    @JvmStatic fun setAccessToken(value: String) { accessToken = value }

    @get:JvmName("refreshToken") @set:JvmName("refreshToken")
    var refreshToken by SpDelegates(SpKey.refreshToken, "")
    @JvmStatic fun setRefreshToken(value: String) { refreshToken = value }

}
