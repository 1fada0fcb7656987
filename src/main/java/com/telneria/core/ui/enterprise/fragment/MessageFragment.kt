/*
 * Shows the enterprise message screen from its layout, tints the status bar and hides the close
 * icon, with no view model and no use of incoming bundle arguments.
 */
package com.telneria.core.ui.enterprise.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.telneria.core.R
import com.telneria.core.base.fragment.BaseVMFragment
import com.telneria.core.base.viewmodel.BaseViewModel

class MessageFragment : BaseVMFragment() {
    override fun getLayoutRes() = R.layout.fragment_enterp_message

    override fun initView() {
        setStatusBarColorPrimary()
        // The non-null assertion throws if this runs before the fragment's view exists.
        view!!.findViewById<ImageView>(R.id.ivClose).visibility = View.GONE
    }

    override fun initData() {
        super.initData()

    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun onBundle(bundle: Bundle) {

    }
}
