/*
 * Extends the base JSON wrapper with an Any payload and adds two mutable flags and an optional
 * name.
 */
package com.telneria.social.model

import com.telneria.social.net.SCBaseJsonData

class DataSocialSecurityService : SCBaseJsonData<Any>() {
    var isUp = false
    var isBase = false
    var name: String? = null
}
