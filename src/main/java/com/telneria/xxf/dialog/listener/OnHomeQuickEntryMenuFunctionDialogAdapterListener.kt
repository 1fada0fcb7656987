/*
 * Single callback reporting the chosen quick-entry function by a nullable type.
 */
package com.telneria.xxf.dialog.listener

interface OnHomeQuickEntryMenuFunctionDialogAdapterListener {
    /*
   * 点击其中某一个 快捷功能
   * */
    fun onHomeQuickEntryMenuFunctionDialogClick(type: Int?)
}
