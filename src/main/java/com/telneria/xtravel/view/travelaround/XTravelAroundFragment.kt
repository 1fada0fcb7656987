/*
 * Shows a two-column grid of HomeIntro items loaded through TravelAroundViewModel, and opens an
 * item's url through the view model's outSideLink when it is tapped. Pull-to-refresh is off and
 * load-more is on. Reloads start on the "xcl_start_refresh" bus event, and the refresh animation
 * ends on "xcl_finish_refresh_around". Glide image requests pause while the list flings and resume
 * once it is idle or being dragged.
 */
package com.telneria.xtravel.view.travelaround

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrenex.slui.adapter.BaseBindingAdapter
import com.obrenex.slui.ui.BaseListFragment
import com.obrenex.slutils.LiveDataBus
import com.obrenex.slutils.PixUtils
import com.telneria.xtravel.R
import com.telneria.xtravel.data.HomeIntro
import com.telneria.xtravel.view.adapter.HomeIntroListAdapter
import com.telneria.xtravel.view.adapter.decoration.CustomDecoration
import com.bumptech.glide.Glide

class XTravelAroundFragment: BaseListFragment<HomeIntro,TravelAroundViewModel>(){
    private var mAdapter: HomeIntroListAdapter? = null
    /**
     * Built once per fragment, so the remove-then-add in initView always targets this same
     * instance.
     */
    private val decor = CustomDecoration(PixUtils.dp2px(10))

    override fun getAdapter(data: MutableList<HomeIntro>): BaseBindingAdapter<HomeIntro> {
        mAdapter = HomeIntroListAdapter(context!!, data)
        mAdapter?.setOnItemClickListener(object : HomeIntroListAdapter.OnItemClickListener{
            override fun onItemClick(position: Int, data: HomeIntro) {
                getViewModel().outSideLink(context, data.url)
            }
        })
        return mAdapter!!
    }

    override fun getLayoutResId(): Int = R.layout.xtravel_fragment_travel_around

    override fun initView() {
        super.initView()
        setRefreshEnable(false)
        setLoadMoreEnable(true)
        mRecyclerView.layoutManager = GridLayoutManager(context!!, 2)
        // Removing before adding keeps a repeated initView from stacking duplicate decorations,
        // scroll listeners or bus observers, because each is the same field instance.
        mRecyclerView.removeItemDecoration(decor)
        mRecyclerView.addItemDecoration(decor)
        mRecyclerView.removeOnScrollListener(scrollListener)
        mRecyclerView.addOnScrollListener(scrollListener)
        LiveDataBus.get().with("xcl_start_refresh").removeObserver(refreshObserver)
        // These observer properties are initialised at construction, before initView runs, so they
        // are never null here.
        LiveDataBus.get().with("xcl_start_refresh").observe(this,refreshObserver)
        LiveDataBus.get().with("xcl_finish_refresh_around").removeObserver(finishObserver)
        LiveDataBus.get().with("xcl_finish_refresh_around").observe(this ,finishObserver)
    }

    /**
     * 重新拉取数据
     */
    private val refreshObserver = Observer<Int>{
        // Runs for any Int posted on the bus, and the value is ignored.
        getViewModel().loadData(false)
    }

    /**
     * 关闭对应加载的动画
     */
    private val finishObserver = Observer<Int>{
        finishRefresh()
    }

    private val scrollListener = object : RecyclerView.OnScrollListener(){
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Only SCROLL_STATE_SETTLING, the fling after release, reaches the pause branch.
            if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                //手指滑动列表，加载图片
                if (Glide.with(context!!).isPaused) {
                    Glide.with(context!!).resumeRequests()
                }
            } else {
                //惯性滑动，暂停加载图片
                Glide.with(context!!).pauseRequests()
            }
            super.onScrollStateChanged(recyclerView, newState)
        }
    }

    fun scrollToTop(){
        mRecyclerView.smoothScrollToPosition(0)
    }

}
