package com.telneria.xxf.mainFunctionModule.customer.listener

/** The page chosen in the batch creation's page list (its number as text). */
interface OnCustomerBatchCreationPageListPopupWindowListener {
    fun onCustomerBatchCreationPageListItemClick(text: String?)
}
