/*
 * Integer request codes and an extra key for a position result used between screens.
 */
package com.evtelix.cityselector.arouter.constant

object RequestCodeKey {
    const val RC_ADDRESS = 0x110
    const val RC_CITY_SELECT = 0x120

    const val POSITION_MODEL = "position_model"

}
