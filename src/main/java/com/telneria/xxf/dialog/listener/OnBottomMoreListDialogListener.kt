/*
 * Single-method callback receiving the content string of a clicked item.
 */
package com.telneria.xxf.dialog.listener

interface OnBottomMoreListDialogListener {
    fun onItemClick(content: String)
}
