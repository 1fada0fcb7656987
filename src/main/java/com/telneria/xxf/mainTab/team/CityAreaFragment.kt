/*
 * Shows a list of area entries in a RecyclerView where each entry can be expanded to show its
 * children inline and can be selected or unselected. Rows are filled by refreshData for one
 * province or by refreshListData for several; each province becomes a row with itemType 1,
 * followed by its children sorted by TeamAreaFragment.sortListData. Clicks on the arrow, checkbox
 * or name views go to onItemChildClick. That method either inserts or removes child rows, or
 * routes through onCityAreaRefreshed, which updates the entry's and its parent's unselected lists
 * and posts AreaRefreshEvent on RxBus. Selection changes also set TeamAreaFragment's static flags
 * so the province and region pagers refresh later.
 */
package com.telneria.xxf.mainTab.team

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.mainTab.team.adapter.TeamCityAreaAdapter
import com.telneria.xxf.mainTab.team.entry.AreaRefreshEvent
import com.telneria.xxf.mainTab.team.entry.TeamAreaData
import com.telneria.xxf.mainTab.team.entry.TeamAreaEvent
import com.platform.h5.pulgin.bus.RxBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CityAreaFragment : BaseMainFragment(),BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Assigned in initView; every other method touches it, so none may run before initView.
     */
    private lateinit var mCityAreaAdapter: TeamCityAreaAdapter
    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_city_area
    }

    override fun initView(savedInstanceState: Bundle?) {
        setSwipeBackEnable(false)
        requireView().findViewById<RecyclerView>(R.id.contentRecyclerview).layoutManager = LinearLayoutManager(activity)
        mCityAreaAdapter = TeamCityAreaAdapter()
        requireView().findViewById<RecyclerView>(R.id.contentRecyclerview).adapter = mCityAreaAdapter
        // When the adapter's data is empty, the common empty layout is shown inside the same
        // RecyclerView.
        mCityAreaAdapter.setEmptyView(R.layout.crm_common_empty_layout, requireView().findViewById<RecyclerView>(R.id.contentRecyclerview))
        // The fragment itself receives child-view clicks, which onItemChildClick dispatches by
        // view id.
        mCityAreaAdapter.setOnItemChildClickListener(this)
    }

    /**
     * Left empty; rows come only from refreshData, refreshListData and the expand handling in
     * onItemChildClick.
     */
    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun registerRxBus() {

    }

    override fun initPresenter() {

    }

   //刷新地区数据
    fun onAreaDelRefreshed(areaData: TeamAreaData,pagerPosition:Int) {
        // Items that are not city level only trigger a full redraw, and only when pagerPosition
        // is 1. A city-level item not found in this list also falls back to a full redraw.
        if (areaData.addrLevel != TeamAreaData.CityLevel){
            if (pagerPosition == 1) mCityAreaAdapter.notifyDataSetChanged()
        } else {
            // The lookup uses TeamAreaData equality, so a matching entry must already be in the
            // adapter's list.
            val indexOf = mCityAreaAdapter.data.indexOf(areaData)
            if (indexOf >= 0) {
                // Passing false unselects the entry, which copies all of its children into its
                // unSelectedChildrens.
                onCityAreaRefreshed(areaData, false, indexOf)
                TeamAreaFragment.mIsNeedProvincePagerRefresh = true
                TeamAreaFragment.mIsNeedRegionPagerRefresh = true
            } else {
                mCityAreaAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Applies a select (isChecked true) or unselect to one row. The parent is told first. Then, on
     * select, the entry's unSelectedChildrens and each child's own unSelectedChildrens are
     * cleared. On unselect, every child is appended to the entry's list, so a city with 3 children
     * gains 3 entries. The row is then redrawn and an AreaRefreshEvent is posted.
     */
    private fun onCityAreaRefreshed(cityAreaData: TeamAreaData, isChecked: Boolean, position: Int) {
        cityAreaData.apply {
           parent.onUnSelectedChildrenRefreshed(cityAreaData,isChecked)
        }
        if (isChecked) {
            cityAreaData.unSelectedChildrens.clear()
        } else {
            if (cityAreaData.childrens != null && cityAreaData.childrens.isNotEmpty()) {
                cityAreaData.unSelectedChildrens.addAll(cityAreaData.childrens)
            }
        }
        if (cityAreaData.childrens != null && cityAreaData.childrens.isNotEmpty()) {
            for (countyAreaData in cityAreaData.childrens) {
                if (isChecked) countyAreaData.unSelectedChildrens.clear()
            }
        }

        // Only this row is redrawn; other screens learn of the change through the event posted
        // next.
        mCityAreaAdapter.notifyItemChanged(position)
        RxBus.getDefault()
            .post(AreaRefreshEvent())
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View,
        position: Int
    ) {
        if (view.id == R.id.tv_arrow) {
            val itemData = this.mCityAreaAdapter.getItem(position) as TeamAreaData
            //展开全部状态取反
            val isUPState = itemData.isUPState
            itemData.isUPState = !isUPState
            //刷新item
            mCityAreaAdapter.notifyItemChanged(position)
            if (isUPState) {
                if (itemData.childrens != null && itemData.childrens.isNotEmpty()) {
                    for (countyAreaData in itemData.childrens) {
                        val indexOf = mCityAreaAdapter.data.indexOf(countyAreaData)
                        // Each child is looked up by equality before removal, because earlier
                        // insertions have shifted the positions.
                        mCityAreaAdapter.remove(indexOf)
                    }
                }
            } else {
                //展开
                if (itemData.childrens != null && itemData.childrens.isNotEmpty()) {
                    for ((count, areaData) in itemData.childrens.withIndex()) {
                        // Children go directly below the tapped row in their stored order; at
                        // position 4, three children land at 5, 6 and 7.
                        mCityAreaAdapter.addData(position + count + 1, areaData)
                    }
                }
            }

        } else if (view.id == R.id.checkBox) {
            val cityAreaData = this.mCityAreaAdapter.getItem(position) as TeamAreaData
            // The negated isSelected is passed on, so the checkbox toggles the entry in either
            // direction.
            onCityAreaRefreshed(cityAreaData,!cityAreaData.isSelected,position)
            TeamAreaFragment.mIsNeedProvincePagerRefresh = true
            TeamAreaFragment.mIsNeedRegionPagerRefresh = true
        } else if (view.id == R.id.tv_name) {
            val cityAreaData = this.mCityAreaAdapter.getItem(position) as TeamAreaData
            // Tapping the name can only select. An entry that is already selected stays unchanged,
            // but the TeamAreaEvent below is posted in both cases.
            val isCheck = !cityAreaData.isSelected
            if (isCheck) {
                onCityAreaRefreshed(cityAreaData, isCheck, position)
                // Only the province flag is set here, whereas the checkbox path sets both flags.
                TeamAreaFragment.mIsNeedProvincePagerRefresh = true
            }
            RxBus.getDefault()
                .post(
                    TeamAreaEvent(
                        2,
                        cityAreaData
                    )
                )
        }
    }

    /**
     * Clears the adapter's list, then adds one itemType 1 row that carries the province address
     * and children, followed by the sorted children. A null province or one without children
     * leaves the list empty.
     */
    fun refreshData(provinceData: TeamAreaData?) {
        mCityAreaAdapter.data.clear()
        if (provinceData != null && provinceData.childrens != null && provinceData.childrens.isNotEmpty()) {
            val cityAreaData = TeamAreaData()
            cityAreaData.address = provinceData.address
            cityAreaData.childrens = provinceData.childrens
            cityAreaData.itemType = 1
            mCityAreaAdapter.addData(cityAreaData)

            val areaList = TeamAreaFragment.sortListData(provinceData.childrens)
            // The non-null assertion throws if sortListData returns null for a non-empty list.
            mCityAreaAdapter.addData(areaList!!)

        } else {
            mCityAreaAdapter.notifyDataSetChanged()
        }
    }

    /**
     * When isInitData is true, the loading dialog is skipped, while the list is still rebuilt.
     */
    fun refreshListData(provinceListData: List<TeamAreaData>?,isInitData: Boolean = false) {
        if (provinceListData != null && provinceListData.isNotEmpty()) {
            if (!isInitData) showLoadingDialog()
            // The list is built on Dispatchers.Default into a separate list, which replaces the
            // adapter's data afterwards on Main before it is notified. On an exception the
            // dialog closes without a redraw.
            launch (Dispatchers.Default ) {
                try {
                    val resultList = ArrayList<TeamAreaData>()
                    val result = TeamAreaFragment.sortListData(provinceListData)
                    if (result != null) {
                        for (data in result) {
                            val cityAreaData = TeamAreaData()
                            cityAreaData.address = data.address
                            cityAreaData.childrens = data.childrens
                            cityAreaData.itemType = 1
                            resultList.add(cityAreaData)

                            //子数据
                            if (data.childrens != null && data.childrens.isNotEmpty()) {
                                val arr = TeamAreaFragment.sortListData(data.childrens)
                                // A null sort result throws inside the try block, so the dialog is
                                // dismissed and the old rows stay.
                                resultList.addAll(arr!!)
                            }
                        }
                    }
                    //更新UI
                    withContext(Dispatchers.Main){
                        dismissLoadingDialog()
                        // The swap happens on Main only after the whole list is built, so the
                        // adapter never sees a half-filled list.
                        mCityAreaAdapter.data.clear()
                        mCityAreaAdapter.data.addAll(resultList)
                        mCityAreaAdapter.notifyDataSetChanged()
                    }
                }catch (e: Exception) { dismissLoadingDialog() }

            }

        } else {
            // Null or empty input clears all rows, which brings up the empty view set in initView.
            mCityAreaAdapter.data.clear()
            mCityAreaAdapter.notifyDataSetChanged()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): CityAreaFragment {
            // Takes no arguments and sets no Bundle; data arrives later through the refresh
            // methods.
            return CityAreaFragment()
        }
    }

    override fun initLazyData(savedInstanceState: Bundle?) {

    }

    override fun initEventListener() {
        
    }

    override fun onClick(v: View?, count: Int) {
        
    }

    override fun onDataSuccessed(tag: String?, data: Any?) {
        
    }
}
