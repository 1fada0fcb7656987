/*
 * Reuses the life-search layout but loads no data: it subscribes to the "search_keyword" bus and
 * shows the empty layout whenever a non-empty keyword arrives. Unlike LifeFragment it has no
 * position filter, so every keyword event reaches it.
 */
package com.telneria.module_home.ui.home.activity.search.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.telneria.common.base.fragment.BaseVMFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.utils.StatusBarUtils
import com.telneria.module_home.R
import com.telneria.module_home.model.SearchEventModel
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * @Comment:新闻 Fragment
 **/
class NewsFragment : BaseVMFragment() {
    override fun getLayoutRes() = R.layout.search_fragment_life

    /**
     * Returns a new BaseViewModel on each call; this fragment keeps no view-model state.
     */
    override fun getViewModel() = BaseViewModel()

    override fun initView() {
        initStarEvent()
        context?.let {
            activity?.let { it1 -> StatusBarUtils.setStatusBarMode(it1,StatusBarUtils.StatusBarMode.DARK) }
        }
    }

    override fun initData() {

    }

    override fun onBundle(bundle: Bundle) {

    }

    override fun showEmptyUI(isShow: Boolean) {
        requireView().findViewById<View>(R.id.empty_layout).visibility =
            if (isShow) View.VISIBLE else View.GONE
    }

    private fun initStarEvent() {
        LiveEventBus.get("search_keyword", SearchEventModel::class.java)
            .observe(this, object : Observer<SearchEventModel> {
                override fun onChanged(t: SearchEventModel) {
                    // An empty keyword leaves the current visibility unchanged.
                    if (t.keyword.isNotEmpty()) {
                        showEmptyUI(true)
                    }

                }
            })
    }
}
