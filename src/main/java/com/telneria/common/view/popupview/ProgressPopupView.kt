/*
 * Centered progress popup whose optional message is copied into tv_content once; a null message
 * leaves the layout's own text.
 */
package com.telneria.common.view.popupview

import android.content.Context
import android.widget.TextView

import com.telneria.common.R
import com.telneria.xpopup.core.CenterPopupView

class ProgressPopupView(context: Context, var content: CharSequence? = null) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout._popup_progress_dialog
    }

    override fun initPopupContent() {
        super.initPopupContent()
        content?.let {
            findViewById<TextView>(R.id.tv_content).text = it
        }
    }
    /**
     * Takes effect only if called before initPopupContent runs.
     */
    fun setSupernatantContent(content: CharSequence) {
        this.content = content
    }

}
