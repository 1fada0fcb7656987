/*
 * Shows flight items in a two-column grid and opens a web route built from a tapped item's cities
 * and date. The base fragment calls getAdapter and initView. initView sets up the grid, spacing,
 * scroll listener and two LiveDataBus observers: "xcl_start_refresh" triggers a load and
 * "xcl_finish_refresh_flight" ends the refresh.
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
import com.telneria.xtravel.data.FlightIntro
import com.telneria.xtravel.view.adapter.FlightIntroListAdapter
import com.telneria.xtravel.view.adapter.decoration.CustomDecoration
import com.bumptech.glide.Glide
import java.util.Locale

class XTravelFlightFragment : BaseListFragment<FlightIntro, TravelFlightViewModel>() {
    private var mAdapter: FlightIntroListAdapter? = null
    /**
     * 10 dp is converted to pixels once, and the same instance is kept so initView can remove it
     * before adding it.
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
     * XTravelHotelFragment observes the same key, so one event calls loadData in both fragments.
     */
    private val refreshObserver = Observer<Int> {
        viewModel.loadData(false)
    }
    /**
     * post runs finishRefresh on a later main-thread pass, after work already queued on the
     * RecyclerView.
     */
    private val finishObserver = Observer<Int> {
        mRecyclerView.post {
            finishRefresh()
        }
    }

    override fun getAdapter(data: MutableList<FlightIntro>): BaseBindingAdapter<FlightIntro> {
        // Each call replaces the stored adapter; context!! throws if the fragment is not attached.
        mAdapter = FlightIntroListAdapter(context!!, data)
        mAdapter!!.setOnItemClickListener(object : FlightIntroListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: FlightIntro) {
                // The fields fill the %s slots in order; for example, arrival "Paris" and "PAR"
                // give arrival_city_cn=Paris&arrival_city=PAR, and a null field becomes the text
                // "null".
                viewModel.jump2Web(
                    context!!,
                    String.format(
                        Locale.getDefault(),
                        "/planeList?arrival_city_cn=%s&arrival_city=%s&departure_city_cn=%s&departure_city=%s&departure_date=%s&type=0&formRouter=index",
                        data.arrivalCityName,
                        data.arrivalCityCode,
                        data.departureCityName,
                        data.departureCityCode,
                        data.departureDate
                    )
                )
            }

        })
        return mAdapter!!
    }

    override fun getLayoutResId(): Int {
        return R.layout.xtravel_fragment_travel_flight
    }

    override fun initView() {
        super.initView()
        // Pull-to-refresh and load-more are both off for this list.
        setRefreshEnable(false)
        setLoadMoreEnable(false)
        mRecyclerView.run {
            layoutManager = GridLayoutManager(this@XTravelFlightFragment.context!!, 2)
            // RecyclerView would stack a repeated decoration or listener, doubling the spacing or
            // the callbacks, so a repeated initView removes each one first.
            removeItemDecoration(decor)
            addItemDecoration(decor)
            removeOnScrollListener(scrollListener)
            addOnScrollListener(scrollListener)
        }
        // Removing before observing leaves one registration per key, and owner this limits
        // delivery to the fragment's active lifecycle.
        LiveDataBus.get().with("xcl_start_refresh").removeObserver(refreshObserver)
        LiveDataBus.get().with("xcl_start_refresh").observe(this, refreshObserver)
        LiveDataBus.get().with("xcl_finish_refresh_flight").removeObserver(finishObserver)
        LiveDataBus.get().with("xcl_finish_refresh_flight").observe(this, finishObserver)
    }

    fun scrollToTop(){
        mRecyclerView.smoothScrollToPosition(0)
    }
}
