/*
 * Hosts two child fragments inside a GxSlideDetailsLayout: a HomeFragment in the bottom container
 * and a HomeTopSlideFragment in the top container, and hands the same slide layout to the top
 * fragment. When the layout starts a status change, the status is posted on LiveEventBus under
 * "hiBV". A CLOSE status also posts 0 under "h_s_v_o", and any other status calls
 * setCandIntercept(true) on the layout.
 */
package com.telneria.module_home.ui.home.fragment

import android.os.Bundle

import com.telneria.common.base.fragment.BaseVMFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.view.GxSlideDetailsLayout
import com.telneria.module_home.R
import com.jeremyliao.liveeventbus.LiveEventBus

class HomeTopNBottomFragment : BaseVMFragment() {

    //底部界面(首页碎片)
    private var homeFragment: HomeFragment? = null

    //用于弹过来的顶部界面
    private var topFragment: HomeTopSlideFragment? = null

    /**
     * Returns null until initView has run initFragment, and returns a new instance each time
     * initFragment runs again.
     */
    fun getBottomFragment(): HomeFragment? {
        return homeFragment
    }

    override fun getLayoutRes(): Int {
        return R.layout.home_fragment_top_n_bottom
    }


    override fun getViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun initView() {
        //初始化碎片
        initFragment()
    }

    private fun initFragment() {
        homeFragment = HomeFragment()
        topFragment = HomeTopSlideFragment()
        // view!! throws if the fragment's view does not exist yet, so this must run after the
        // layout is inflated.
        topFragment?.setSlideDetailsLayout(view!!.findViewById(R.id.sdl_switcher_layout))
        // commitAllowingStateLoss lets the additions go through even after state is saved, but
        // they may then be missing after a restore.
        childFragmentManager.beginTransaction().apply {
            add(R.id.fl_bottom, homeFragment!!)
            add(R.id.fl_top, topFragment!!)
        }.commitAllowingStateLoss()

        val switcherLayout = view!!.findViewById<GxSlideDetailsLayout>(R.id.sdl_switcher_layout)
        switcherLayout?.apply {
            setOnSlideDetailsListener(object : GxSlideDetailsLayout.OnSlideDetailsListener {

                override fun onStatucChangedStart(status: GxSlideDetailsLayout.Status) {
                    //LiveEventBus 发出事件
                    LiveEventBus.get<Any>("hiBV").post(status)
                    // Only CLOSE posts the reset value; every other status turns on interception
                    // for the layout instead.
                    if (status == GxSlideDetailsLayout.Status.CLOSE) {
                        LiveEventBus.get<Any>("h_s_v_o").post(0)
                    } else {
                        view!!.findViewById<GxSlideDetailsLayout>(R.id.sdl_switcher_layout)
                                ?.setCandIntercept(true)
                    }
                }

                override fun onStatucChanged(status: GxSlideDetailsLayout.Status) {
                }

            })
        }
    }

    override fun onBundle(bundle: Bundle) {

    }

}
