/*
 * Home screen fragment that shows HomeIntro items in a two-column grid with spacing. Tapping an
 * item passes its url to the view model's outSideLink. Glide image requests are paused while the
 * list settles after a fling and resume when the user drags or the list stops. A new XclJsBridge
 * is registered whenever an instance is constructed.
 */
package com.telneria.xtravel

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrenex.slui.adapter.BaseBindingAdapter
import com.obrenex.slui.ui.BaseListFragment
import com.obrenex.slutils.PixUtils
import com.telneria.xtravel.data.HomeIntro
import com.telneria.xtravel.jsbridge.XclJsBridge
import com.telneria.xtravel.view.adapter.HomeIntroListAdapter
import com.telneria.xtravel.view.adapter.decoration.CustomDecoration
import com.telneria.xtravel.view.home.HomeViewModel
import com.bumptech.glide.Glide

class XTravelMainFragment : BaseListFragment<HomeIntro, HomeViewModel>() {

    private var mAdapter: HomeIntroListAdapter? = null

    init {
        XclJsBridge().register()
    }

    override fun getAdapter(data: MutableList<HomeIntro>): BaseBindingAdapter<HomeIntro> {
        // context!! throws if the fragment is not attached when the base class asks for the
        // adapter.
        mAdapter = HomeIntroListAdapter(context!!, data)
        mAdapter?.run {
            setOnItemClickListener(object : HomeIntroListAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: HomeIntro) {
                    viewModel.outSideLink(this@XTravelMainFragment.context, data.url)
                }
            })
        }
        return mAdapter!!
    }

    override fun initView() {
        super.initView()
        val layoutManager = GridLayoutManager(context!!, 2)
        mRecyclerView.layoutManager = layoutManager

        // 10 dp is converted to pixels before the decoration applies the spacing.
        val spacing = PixUtils.dp2px(10)
        val customDecoration = CustomDecoration(spacing)
        mRecyclerView.addItemDecoration(customDecoration)

        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only SCROLL_STATE_SETTLING reaches the else branch, so loading stops during
                // fling motion. The isPaused check avoids resuming requests that are already
                // running.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val manager = Glide.with(context!!)
                    if (manager.isPaused) {
                        Glide.with(context!!).resumeRequests()
                    }
                } else {
                    Glide.with(context!!).pauseRequests()
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    override fun getLayoutResId(): Int = R.layout.xtravel_fragment_home

    override fun loadData() {
        super.loadData()
        // Binds the view model to the layout's xclHome variable after the base load.
        viewDataBinding.setVariable(BR.xclHome, viewModel)
    }

}
