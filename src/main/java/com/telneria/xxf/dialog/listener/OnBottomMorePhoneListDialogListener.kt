/*
 * Single no-argument callback signalling that the new-contact action was tapped.
 */
package com.telneria.xxf.dialog.listener

interface OnBottomMorePhoneListDialogListener {
    fun onBottomMorePhoneListNewContactClick()
}
