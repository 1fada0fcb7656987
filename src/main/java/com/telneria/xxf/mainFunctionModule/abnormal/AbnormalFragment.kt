/*
 * Fragment that shows the crm_fragment_abnormal layout. Its only wiring registers the back button
 * for clicks, and its lifecycle and data hooks are empty.
 */
package com.telneria.xxf.mainFunctionModule.abnormal

import android.os.Bundle
import android.view.View

import com.telneria.xxf.R
import com.telneria.xxf.base.BaseMainFragment

class AbnormalFragment : BaseMainFragment() {
    companion object {
        fun newInstance(): AbnormalFragment {
            val bundle = Bundle()
            val fragment = AbnormalFragment()
            // An empty Bundle is attached so `arguments` is non-null from the start.
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getContentLayoutId(): Int = R.layout.crm_fragment_abnormal

    override fun initPresenter() {
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initEventListener() {
        // onClick below is empty, so this fragment adds no handling of its own for this press.
        setClickListeners(R.id.crm_btn_back)
    }

    override fun onClick(view: View?, id: Int) {
    }

    override fun onDataSuccessed(id: String?, data: Any?) {
    }


}
