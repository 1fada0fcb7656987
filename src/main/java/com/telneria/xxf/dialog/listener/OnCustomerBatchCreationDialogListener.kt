/*
 * Single callback that receives a nullable list of CustomerBatchCreationDialogItem entries.
 */
package com.telneria.xxf.dialog.listener

import com.telneria.xxf.dialog.entry.CustomerBatchCreationDialogItem

interface OnCustomerBatchCreationDialogListener {
    fun onQuickCreationClick(data: ArrayList<CustomerBatchCreationDialogItem>?)
}
