/*
 * Shared string keys and an integer code used when passing login state around.
 */
package com.evtelix.cityselector.arouter.constant

object ConstantMap {
    const val TAG = "devlog"
    const val IS_LOGIN = "is_login"
    const val IS_LOGIN_EXTRA = "is_login_extra"
    const val LOGIN_EXTRA = 0x120
}
