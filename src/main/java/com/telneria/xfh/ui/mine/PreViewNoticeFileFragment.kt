/*
 * Shows a notice image full screen. It reads "imgUrl" from its arguments and loads it into
 * iv_notice through ImageLoader, with a title and a back icon in its own layout.
 * WriteOffHaveNoticeFileFragment opens it through startContainerActivity, passing the url under
 * that key.
 */
package com.telneria.xfh.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.telneria.xfh.R
import com.telneria.xfh.base.BaseViewModel
import com.telneria.xfh.base.XfhBaseFragment
import com.telneria.xfh.utils.ImageLoader

class PreViewNoticeFileFragment : XfhBaseFragment<ViewDataBinding, BaseViewModel>() {

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.xfh_fragment_preview_notice_file
    }

    override fun initData() {
        // The back icon finishes the whole host activity, not just this fragment.
        view!!.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            activity?.finish()
        }
        view!!.findViewById<TextView>(R.id.tv_title).text = "个体工商户注销"
        // imgUrl is null when there are no arguments or no "imgUrl" key, and it is handed to the
        // loader as is.
        var  imgUrl = arguments?.getString("imgUrl")
        ImageLoader.getInstance()
            .loadImageWidthRefer(context, imgUrl, view!!.findViewById<ImageView>(R.id.iv_notice))
    }

    override fun initListener() {

    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun onSubClick(view: View?) {

    }


}
