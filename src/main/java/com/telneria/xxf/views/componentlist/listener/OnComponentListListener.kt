/*
 * Single callback reporting the required-list check as a Boolean.
 */
package com.telneria.xxf.views.componentlist.listener

interface OnComponentListListener {
    fun onInspectRequiredClick(isInspectRequiredList: Boolean)
}
