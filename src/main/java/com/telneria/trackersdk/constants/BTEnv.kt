/*
 * Integer codes for the SDK's deployment environments, from development to online.
 */
package com.telneria.trackersdk.constants

class BTEnv {
    companion object {
        const val DEV = 1
        const val TEST = 2
        const val BETA = 3
        const val ONLINE = 4
    }
}
