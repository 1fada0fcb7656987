/*
 * Shows hotel items in a two-column grid and opens a hotel detail route for the tapped item's id.
 * initView sets up the grid, spacing and scroll listener and registers LiveDataBus observers.
 * "xcl_start_refresh" triggers a load and "xcl_finish_refresh_hotel" ends the refresh. Unlike the
 * flight list, load-more is enabled.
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
import com.telneria.xtravel.data.HotelIntro
import com.telneria.xtravel.view.adapter.HotelIntroListAdapter
import com.telneria.xtravel.view.adapter.decoration.CustomDecoration
import com.bumptech.glide.Glide
import java.util.Locale

class XTravelHotelFragment : BaseListFragment<HotelIntro, TravelHotelViewModel>() {
    private var mAdapter: HotelIntroListAdapter? = null
    /**
     * Kept as one instance so initView can remove it before adding it, which avoids doubled 10 dp
     * spacing.
     */
    private val decor = CustomDecoration(PixUtils.dp2px(10))
    // Pauses image loading while the list is settling, resumes it when idle or dragged
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                if (Glide.with(context!!).isPaused) {
                    Glide.with(context!!).resumeRequests()
                }
            } else {
                Glide.with(context!!).pauseRequests()
            }
            super.onScrollStateChanged(recyclerView, newState)
        }
    }
    /**
     * XTravelFlightFragment observes this key too, so one event reloads both lists.
     */
    private val refreshObserver = Observer<Int> {
        viewModel.loadData(false)
    }
    /**
     * Deferred with post so finishRefresh runs after work already queued on the RecyclerView.
     */
    private val finishObserver = Observer<Int> {
        mRecyclerView.post {
            finishRefresh()
        }
    }

    override fun getAdapter(data: MutableList<HotelIntro>): BaseBindingAdapter<HotelIntro> {
        // A new adapter replaces the stored one on each call; context!! throws if the fragment is
        // detached.
        mAdapter = HotelIntroListAdapter(context!!, data)
        mAdapter!!.setOnItemClickListener(object : HotelIntroListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: HotelIntro) {
                // For example, an id of 42 gives "/hotelDetail?id=42", and a null id gives
                // "id=null".
                viewModel.jump2Web(
                    context!!,
                    String.format(
                        Locale.getDefault(),
                        "/hotelDetail?id=%s",
                        data.id
                    )
                )
            }

        })
        return mAdapter!!
    }

    override fun getLayoutResId(): Int {
        return R.layout.xtravel_fragment_travel_hotel
    }

    override fun initView() {
        super.initView()
        setRefreshEnable(false)
        // Refresh is off but paging is on, so loading more comes from the base list's load-more
        // handling.
        setLoadMoreEnable(true)
        mRecyclerView.run {
            layoutManager = GridLayoutManager(this@XTravelHotelFragment.context!!, 2)
            // Removing before adding keeps a single decoration and scroll listener when initView
            // runs again.
            removeItemDecoration(decor)
            addItemDecoration(decor)
            removeOnScrollListener(scrollListener)
            addOnScrollListener(scrollListener)
        }
        // Removing each observer first means a repeated initView still leaves one observer per
        // key.
        LiveDataBus.get().with("xcl_start_refresh").removeObserver(refreshObserver)
        LiveDataBus.get().with("xcl_start_refresh").observe(this, refreshObserver)
        LiveDataBus.get().with("xcl_finish_refresh_hotel").removeObserver(finishObserver)
        LiveDataBus.get().with("xcl_finish_refresh_hotel").observe(this, finishObserver)
    }

    fun scrollToTop(){
        mRecyclerView.smoothScrollToPosition(0)
    }
}
