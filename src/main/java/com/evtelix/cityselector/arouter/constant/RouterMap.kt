/*
 * Route path string for the login page.
 */
package com.evtelix.cityselector.arouter.constant

object RouterMap {
    const val LOGIN_PAGE = "test/ui/login"

}
