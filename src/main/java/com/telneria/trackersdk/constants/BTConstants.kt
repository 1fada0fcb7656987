/*
 * Shared constants for the tracker SDK, such as its log tag.
 */
package com.telneria.trackersdk.constants

class BTConstants {
    companion object {
        const val TAG = "TelneriaTracker"
    }
}
