/*
 * Sources an event can originate from, each tagged with an integer code.
 */
package com.telneria.trackersdk.constants

enum class BTFrom(from:Int) {
    NATIVE(0),
    H5(1),
    RN(2)
}
