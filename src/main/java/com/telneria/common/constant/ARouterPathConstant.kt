/*
 * Holds the /service paths for the common, login and mine groups.
 */
package com.telneria.common.constant

object ARouterPathConstant {
    const val COMMON_PATH = "/common/service"
    const val LOGIN_PATH = "/module_login/service"
    const val MINE_PATH = "/module_mine/service"
}
