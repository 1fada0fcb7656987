/*
 * Shows a flat, expandable list of area rows in a RecyclerView and keeps their selection in step
 * with the other area pagers. Each city becomes a header row (itemType 1, labelled "parent-city")
 * followed by its children, sorted through TeamAreaFragment.sortListData. Tapping a row's arrow
 * inserts or removes its children directly below it. Checking or unchecking a row updates its
 * parent, posts an AreaRefreshEvent on RxBus and raises TeamAreaFragment's province and city
 * refresh flags. initView must run before any refresh method, because every method here goes
 * through the adapter that initView creates.
 */
package com.telneria.xxf.mainTab.team

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.mainTab.team.adapter.TeamCityAreaAdapter
import com.telneria.xxf.mainTab.team.entry.AreaRefreshEvent
import com.telneria.xxf.mainTab.team.entry.TeamAreaData
import com.platform.h5.pulgin.bus.RxBus
import kotlinx.android.synthetic.main.crm_fragment_city_area.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RegionAreaFragment : BaseMainFragment(), BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Assigned in initView, and lateinit, so any call that reaches it before initView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mRegionAreaAdapter: TeamCityAreaAdapter

    companion object {

        @JvmStatic
        fun newInstance(): RegionAreaFragment {
            return RegionAreaFragment()
        }
    }


    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_city_area
    }

    override fun registerRxBus() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        setSwipeBackEnable(false)
        contentRecyclerview.layoutManager = LinearLayoutManager(activity)
        contentRecyclerview.adapter = TeamCityAreaAdapter().also {
            mRegionAreaAdapter = it
        }
        // The empty layout shows whenever the adapter holds no rows, for example after a refresh
        // with null input or with cities that have no children.
        mRegionAreaAdapter.setEmptyView(R.layout.crm_common_empty_layout, contentRecyclerview)
        mRegionAreaAdapter.onItemChildClickListener = this
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initEventListener() {
        setClickListeners(*intArrayOf(R.id.crm_btn_back, R.id.iv_team_list_search, R.id.iv_team_list_filter))
    }

    override fun onClick(view: View, id: Int) {
        when (id) {
            R.id.iv_team_list_search -> showToast("搜索")
            R.id.iv_team_list_filter -> start(TeamDistributionFilterFragment.newInstance())
        }
    }

    /**
     * Re-syncs this list after an area was deleted elsewhere. A region-level row still present
     * here is re-run as an uncheck. A region-level row that is not found, or any other level when
     * pagerPosition is 2, only triggers a full redraw.
     */
    fun onAreaDelRefreshed(areaData: TeamAreaData, pagerPosition: Int) {
        when (areaData.addrLevel) {
            // region level
            TeamAreaData.RegionLevel -> {
                // indexOf matches with TeamAreaData's equals and gives -1 when the row is absent.
                mRegionAreaAdapter.data.indexOf(areaData).also { index ->
                    if (index >= 0) {
                        this.onRegionAreaRefreshed(areaData, false, index)
                    } else {
                        mRegionAreaAdapter.notifyDataSetChanged()
                    }
                }
            }
            else -> {
                if (pagerPosition == 2) {
                    mRegionAreaAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * checkOrUnCheck true means the row is being checked. The parent is told first. When checking,
     * the row's unSelectedChildrens and those of each of its children are cleared; unchecking
     * leaves these lists as they are.
     */
    private fun onRegionAreaRefreshed(areaData: TeamAreaData, checkOrUnCheck: Boolean, itemPosition: Int) {
        areaData.parent.onUnSelectedChildrenRefreshed(areaData, checkOrUnCheck)
        if (checkOrUnCheck) {
            areaData.unSelectedChildrens.clear()
        }
        areaData.childrens.also {
            if (!it.isNullOrEmpty()) {
                it.forEach {
                    if (checkOrUnCheck) {
                        it.unSelectedChildrens.clear()
                    }
                }
            }
        }
        // Only this row is redrawn here; other pagers learn of the change through the event and
        // the two static flags set below.
        mRegionAreaAdapter.notifyItemChanged(itemPosition)
        RxBus.getDefault().post(AreaRefreshEvent())
        TeamAreaFragment.mIsNeedProvincePagerRefresh = true
        TeamAreaFragment.mIsNeedCityPagerRefresh = true
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        when {
            view.id == R.id.tv_arrow -> {
                val item = mRegionAreaAdapter.getItem(position) as TeamAreaData
                // isUP holds the state before the toggle: true means the children are currently
                // shown, so this tap removes them.
                val isUP = item.isUPState
                item.isUPState = !isUP
                mRegionAreaAdapter.notifyItemChanged(position)
                if (isUP) {
                    // collapse: remove the children from the list
                    item.childrens.also {
                        if (!it.isNullOrEmpty()) {
                            it.forEach {
                                // Each child is looked up by its current index because every
                                // removal shifts the rows after it.
                                mRegionAreaAdapter.remove(mRegionAreaAdapter.data.indexOf(it))
                            }
                        }
                    }
                } else {
                    // expand: insert the children right after the item
                    item.childrens.also {
                        if (!it.isNullOrEmpty()) {
                            // position + index + 1 keeps the children in order right after their
                            // row. For example, a row at 3 with children A and B puts A at 4 and B
                            // at 5.
                            it.forEachIndexed { index, teamAreaData ->
                                mRegionAreaAdapter.addData(position + index + 1, teamAreaData)
                            }
                        }
                    }
                }
            }
            (view.id == R.id.checkBox || view.id == R.id.tv_name) -> {
                val item = mRegionAreaAdapter.getItem(position) as TeamAreaData
                val isSelected = item.isSelected
                // Passes the inverse of the current isSelected, so each tap toggles the selection.
                this.onRegionAreaRefreshed(item, !isSelected, position)
            }
        }
    }

    /**
     * Rebuilds the list for one city. The list is cleared first, then a header row and the sorted
     * children are added only when the city has children.
     */
    fun refreshData(cityData: TeamAreaData?) {
        mRegionAreaAdapter.data.clear()
        mRegionAreaAdapter.notifyDataSetChanged()
        cityData?.also {
            it.childrens.also {
                if (!it.isNullOrEmpty()) {
                    // 第一部分的数据
                    TeamAreaData().also {
                        it.address = cityData.parent.address + "-" + cityData.address
                        // The header shares the city's own childrens list rather than a copy.
                        it.childrens = cityData.childrens
                        it.itemType = 1
                        mRegionAreaAdapter.addData(it)
                    }
                    // 第二部分数据
                    TeamAreaFragment.sortListData(cityData.childrens)!!.also {
                        mRegionAreaAdapter.addData(it)
                    }
                    // The early return skips the final notify at the end of the method.
                    return@refreshData
                }
            }
        }
        mRegionAreaAdapter.notifyDataSetChanged()
    }

    /**
     * Rebuilds the list for several cities. Rows are collected in a local list on
     * Dispatchers.Default and added to the adapter in one batch on Main. isInitData true
     * suppresses the loading dialog.
     */
    fun refreshListData(cityListData: List<TeamAreaData>?, isInitData: Boolean = false) {
        mRegionAreaAdapter.data.clear()
        mRegionAreaAdapter.notifyDataSetChanged()
        if (!cityListData.isNullOrEmpty()) {
            if (!isInitData) {
                showLoadingDialog()
            }
            launch(Dispatchers.Default) {
                try {
                    mutableListOf<TeamAreaData>().also { regionList ->
                        cityListData.forEach {
                            // Header rows are built on Main. regionList stays local and is used by
                            // this single coroutine in sequence, one step after another.
                            withContext(Dispatchers.Main) {
                                TeamAreaData().also { data ->
                                    data.address = it.parent.address + "-" + it.address
                                    data.childrens = it.childrens
                                    data.itemType = 1
                                    regionList.add(data)
                                }
                            }
                            // Unlike refreshData, a city without children still gets its header
                            // row here.
                            if (!it.childrens.isNullOrEmpty()) {
                                // 第二部分数据
                                TeamAreaFragment.sortListData(it.childrens)!!.also {
                                    regionList.addAll(it)
                                }
                            }
                        }
                        withContext(Dispatchers.Main) {
                            dismissLoadingDialog()
                            mRegionAreaAdapter.data.addAll(regionList)
                            mRegionAreaAdapter.notifyDataSetChanged()
                        }
                    }
                } catch (e: Exception) {
                    // On failure the partly built regionList is dropped, so the adapter stays
                    // empty from the clear at the start.
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        dismissLoadingDialog()
                        mRegionAreaAdapter.notifyDataSetChanged()
                    }
                }
            }
        } else {
            // Null or empty input leaves the list empty, with no dialog and no coroutine.
            mRegionAreaAdapter.notifyDataSetChanged()
        }
    }

    override fun initLazyData(savedInstanceState: Bundle?) {
    }

    override fun onDataSuccessed(requestCode: String?, `object`: Any?) {
    }

    override fun initPresenter() {
    }
}
