package com.telneria.model.home.fragment

import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlTabFragment
import com.telneria.model.home.R

/** The page of a channel of the xsz home with no page of its own. */
class XszHomeCommonFragment : XszBaseMvpUrlTabFragment() {

    override fun getLayoutId(): Int = R.layout.xsz_main_fragment_home_common
}
