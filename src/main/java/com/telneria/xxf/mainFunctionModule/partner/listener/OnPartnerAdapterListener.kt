/*
 * Declares the callback that the partner list adapter uses to report a tapped item.
 */
package com.telneria.xxf.mainFunctionModule.partner.listener

import android.view.View
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsPartnerItem

interface OnPartnerAdapterListener {
    fun onAdapterItemClick(view: View, position: Int,bean: CommonDetailsPartnerItem.Bean.DataBean?)
}
