/*
 * Makes the share icon in a floating view's root open the fragment's share dialog. The fragment is
 * public so the click listener can reach it.
 */
package com.telneria.common.utils.floatwin

import android.view.View
import android.widget.ImageView
import com.telneria.common.R
import com.telneria.common.view.floatview.interfaces.OnInvokeView

class ShareFloatButtonInvoker(val fragment: FloatH5WebKtFragment) : OnInvokeView {

    override fun invoke(rootView: View) {
        rootView.findViewById<ImageView>(R.id.iv_share).setOnClickListener(
            ShowShareDialogClickListener(
                this
            )
        )
    }
}
