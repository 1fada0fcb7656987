/*
 * Callback contract for a contacts list adapter: one method reports a row click, the other a phone
 * action carrying two numbers.
 */
package com.telneria.xxf.mainFunctionModule.contacts.listener

import android.view.View

import com.telneria.xxf.mainFunctionModule.contacts.entry.AppApiContactGetListByPageItem

interface OnContactsSortAdapterListener {
    fun onAdapterItemClick(view: View, position: Int, bean: AppApiContactGetListByPageItem.Bean?)
    fun onAdapterItemBookPhoneClick(view: View, position: Int, bean: AppApiContactGetListByPageItem.Bean?, phoneNumber: String?, callPhoneNumber: String?)

}
