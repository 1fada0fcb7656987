/*
 * Single callback reporting the clicked sort option by its list position.
 */
package com.telneria.xxf.dialog.listener

interface OnListSortDialogListener {
    fun onItemClick(position: Int)
}
