package com.telneria.xxf.mainFunctionModule.customer.listener

import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerEditCooperationProjectsItem

/** A tap on the delete mark of a cooperation project row. */
interface OnCustomerEditCooperationProjectsListener {
    fun onCustomerEditCooperationProjectsItemDeleteClick(position: Int, item: CustomerEditCooperationProjectsItem?)
}
