/*
 * A singleton object exposing two no-argument functions that callers invoke directly.
 */
package com.telneria.commonHrm.config

object CommonARouterLauncher {

    fun viewMessageCenterActivity() {
    }

    fun viewMoreLoginErrorActivity() {
    }

}
