package com.telneria.xxf.mainFunctionModule.customer.listener

import android.view.View
import com.telneria.xxf.mainFunctionModule.internationalWaters.entry.AppCustomerFindAppCustomerItem

/** A tap on a row of the customer list. */
interface OnCustomerAdapterListener {
    fun onAdapterItemClick(view: View, position: Int, bean: AppCustomerFindAppCustomerItem.Bean.Data?)
}
