/*
 * Shows a bottom menu with two actions, clear all and delete, each forwarding to a callback
 * supplied by the caller.
 */
package com.telneria.common.view.popupview

import android.content.Context
import android.widget.TextView

import com.telneria.common.R
import com.telneria.xpopup.core.BottomPopupView

class DraftBoxPopView(
    context: Context,
    val clearAllCallBack: () -> Unit,
    val delCallBack: () -> Unit
) :
    BottomPopupView(context) {
    var clearAllTv: TextView? = null
    var delTv: TextView? = null
    override fun getImplLayoutId(): Int {
        return R.layout._popup_draft_box_menu
    }

    override fun initPopupContent() {
        super.initPopupContent()
        clearAllTv = findViewById(R.id.clear_all_tv)
        delTv = findViewById(R.id.del_tv)
        // Clear all runs its callback and then dismisses the popup.
        clearAllTv?.setOnClickListener {
            clearAllCallBack.invoke()
            dismiss()
        }
        // Delete does not dismiss, so the popup stays open unless the callback closes it.
        delTv?.setOnClickListener { delCallBack.invoke() }
    }
}
