/*
 * Fragment that shows the crm_fragment_null_jurisdiction layout and registers only its back button
 * for clicks, leaving every other BaseMainFragment hook empty.
 */
package com.telneria.xxf.mainFunctionModule.jurisdiction

import android.os.Bundle
import android.view.View
import com.telneria.xxf.R
import com.telneria.xxf.base.BaseMainFragment

/**
 * 无权限页面
 */
class NullJurisdictionFragment : BaseMainFragment() {
    companion object {
        /**
         * Builds the fragment with no argument Bundle, so nothing needs restoring from arguments.
         */
        fun newInstance(): NullJurisdictionFragment {
            return NullJurisdictionFragment()
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_null_jurisdiction
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initEventListener() {
        // The back button is the only view registered for clicks in this fragment.
        setClickListeners(R.id.crm_btn_back)
    }

    override fun initPresenter() {
    }

    override fun onDataSuccessed(type: String?, data: Any?) {
    }

    override fun onClick(view: View?, position: Int) {
    }
}
