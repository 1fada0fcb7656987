/*
 * Shows a "cancellation succeeded" message on the shared result layout. When its "url" argument is
 * non-empty, it also shows a button that opens PreViewNoticeFileFragment with that url as
 * "imgUrl". CancelSuccessActivity creates it through newInstance with either the fetched notice
 * file data or null. Button visibility is set on both paths, so the layout default never decides
 * it.
 */
package com.telneria.xfh.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.telneria.xfh.R
import com.telneria.xfh.base.BaseViewModel
import com.telneria.xfh.base.XfhBaseActivity
import com.telneria.xfh.base.XfhBaseFragment
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class WriteOffHaveNoticeFileFragment : XfhBaseFragment<ViewDataBinding, BaseViewModel>() {
    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.xfh_fragment_writeoff_result
    }

    override fun initData() {
        view!!.findViewById<TextView>(R.id.tv_text).visibility = View.VISIBLE
        // The \n splits the message into two lines.
        view!!.findViewById<TextView>(R.id.tv_text).text = "恭喜您\n注销办理成功"
        var url = arguments?.getString("url")

        // isNullOrEmpty covers both a null url from a failed response and an empty string; either
        // one hides the button.
        if (url.isNullOrEmpty()) {
            view!!.findViewById<TextView>(R.id.tv_btn).visibility = View.GONE
        } else {
            view!!.findViewById<TextView>(R.id.tv_btn).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tv_btn).text = "查看注销通知书"
            // Taps are throttled to one per 1000 ms, so fast repeated taps open a single preview.
            RxView.clicks(view!!.findViewById<TextView>(R.id.tv_btn))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(object : Consumer<Any?> {
                    @Throws(Exception::class)
                    override fun accept(any: Any?) {
                        (activity as? XfhBaseActivity<*, *>)?.startContainerActivity(
                            PreViewNoticeFileFragment::class.java.canonicalName,
                            Bundle().apply {
                                // The captured url is stored under "imgUrl", the key
                                // PreViewNoticeFileFragment reads.
                                putString("imgUrl", url)
                            }
                        )
                    }
                })
        }
    }

    override fun initListener() {

    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun onSubClick(view: View?) {

    }


    companion object {
        fun newInstance(url: String?): WriteOffHaveNoticeFileFragment {
            val args = Bundle()
            // A null url is stored as is, and initData then hides the button.
            args.putString("url", url)
            val fragment = WriteOffHaveNoticeFileFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
