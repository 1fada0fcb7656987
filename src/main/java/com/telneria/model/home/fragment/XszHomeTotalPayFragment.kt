package com.telneria.model.home.fragment

import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlTabFragment
import com.telneria.model.home.R

/** The page of the xsz home's income and pay tab (http://native/allocation/inout). */
class XszHomeTotalPayFragment : XszBaseMvpUrlTabFragment() {

    override fun getLayoutId(): Int = R.layout.xsz_main_fragment_total_pay
}
