/*
 * Shows a fixed "cancellation in progress" message on the shared write-off result layout and hides
 * its action button. The companion factory stores a PersonExtend in the arguments. initData does
 * all the view work through view!!, so it relies on the layout already being inflated.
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

class ApplyingFragment : XfhBaseFragment<ViewDataBinding, BaseViewModel>() {

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        // The layout id is returned, not inflated here. WriteOffHaveNoticeFileFragment and
        // WriteOffRefuseFragment use the same layout and toggle tv_text and tv_btn in their own
        // ways.
        return R.layout.xfh_fragment_writeoff_result
    }

    override fun initData() {

        // view!! throws a NullPointerException if initData runs before the fragment's view exists.
        view!!.findViewById<TextView>(R.id.tv_text).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.tv_btn).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.tv_text).text = "注销办理中，请耐心等候"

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
         * A null personExtend is accepted and stored as a null serializable under "personExtend".
         */
        fun newInstance(personExtend: PersonExtend?): ApplyingFragment {
            val args = Bundle()
            args.putSerializable("personExtend", personExtend)
            val fragment = ApplyingFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
