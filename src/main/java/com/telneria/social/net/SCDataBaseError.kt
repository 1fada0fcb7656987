/*
 * Error fields that a server reply can carry, inherited by SCBaseJsonData.
 */
package com.telneria.social.net

import java.io.Serializable

open class SCDataBaseError : Serializable {
    var errCode: Long = 0
    var exceptionType: String? = null
    var message: String? = null//错误信息
    var referenceCode: String? = null
}
