package com.telneria.common.view.floatview.interfaces

/** Result of asking for the overlay permission. */
interface OnPermissionResult {
    fun permissionResult(isOpen: Boolean)
}
