package com.telneria.model.home.fragment

import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlTabFragment
import com.telneria.model.home.R

/** The page of the xsz home's recommend tab (http://native/allocation/recommand), its first tab. */
class XszHomeRecommendFragment : XszBaseMvpUrlTabFragment() {

    override fun getLayoutId(): Int = R.layout.xsz_main_fragment_recommend
}
