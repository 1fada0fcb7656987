/*
 * Tells the user that a cancellation was rejected and offers a button to start over. initData
 * reads a PersonExtend from "personExtend" and picks the message from its two review states. The
 * button calls reApply on the host when the host is a WriteOffResultActivity. The companion
 * factory is the way the argument gets in.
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
import com.telneria.xfh.base.XfhBaseFragment
import com.telneria.xfh.ui.mine.data.PersonExtend
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class WriteOffRefuseFragment : XfhBaseFragment<ViewDataBinding, BaseViewModel>() {

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.xfh_fragment_writeoff_result
    }

    /**
     * If the argument is missing or not a PersonExtend, the whole block is skipped, and the layout
     * keeps its default visibility and text.
     */
    override fun initData() {
        (arguments?.getSerializable("personExtend") as? PersonExtend)?.let {

            view!!.findViewById<TextView>(R.id.tv_text).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tv_btn).visibility = View.VISIBLE

            // The application review is checked first, so if both states are 2 the application
            // message wins. If neither is 2, tv_text keeps its layout text while the button is
            // still shown.
            if (2 == it.cancelApplyState) {
                view!!.findViewById<TextView>(R.id.tv_text).text = "非常遗憾\n申请注销审核不通过\n"
            } else if (2 == it.cancelVideoAuditState) {
                view!!.findViewById<TextView>(R.id.tv_text).text = "非常遗憾\n注销视频审核不通过\n"
            }

            // The button label and click handler are set whichever state matched.
            view!!.findViewById<TextView>(R.id.tv_btn).text = "重新开始注销"
            // Taps are throttled to one per 1000 ms, so a burst of taps triggers reApply once.
            RxView.clicks(view!!.findViewById<TextView>(R.id.tv_btn))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(object : Consumer<Any?> {
                    @Throws(Exception::class)
                    override fun accept(any: Any?) {
                        context.let {
                            // The is check lets the call through only when the context is a
                            // WriteOffResultActivity; a null context or any other host ignores the
                            // tap.
                            if (it is WriteOffResultActivity) {
                                it.reApply()
                            }
                        }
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
        /**
         * With a null personExtend, initData finds nothing to cast and shows nothing.
         */
        fun newInstance(personExtend: PersonExtend?): WriteOffRefuseFragment {
            val args = Bundle()
            args.putSerializable("personExtend", personExtend)
            val fragment = WriteOffRefuseFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
