/*
 * Shows the province level of a team area filter, with a country-wide checkbox above it, and keeps
 * selection state on the TeamAreaData items and in static fields of TeamAreaFragment. Tapping an
 * item's checkbox toggles that province, resets its child filter lists and posts AreaRefreshEvent
 * on RxBus. Tapping a name selects the province if needed and posts TeamAreaEvent with it. The
 * city and region refresh flags are set after each change so those pagers can reload. The adapter
 * field is lateinit, so initView must run before any other method that touches it.
 */
package com.telneria.xxf.mainTab.team

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.mainTab.team.adapter.TeamAreaAdapter
import com.telneria.xxf.mainTab.team.entry.AreaRefreshEvent
import com.telneria.xxf.mainTab.team.entry.TeamAreaData
import com.telneria.xxf.mainTab.team.entry.TeamAreaEvent
import com.platform.h5.pulgin.bus.RxBus

class ProvinceAreaFragment : BaseMainFragment(), BaseQuickAdapter.OnItemChildClickListener {

    companion object {
        @JvmStatic
        fun newInstance(): ProvinceAreaFragment {
            return ProvinceAreaFragment()
        }
    }

    private lateinit var mProvinceAreaAdapter: TeamAreaAdapter

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_province_area;
    }

    override fun initPresenter() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        setSwipeBackEnable(false)

        // Restores the country checkbox from the shared static flag, so a recreated fragment shows
        // the same state.
        view!!.findViewById<CheckBox>(R.id.country_checkBox).isChecked = TeamAreaFragment.mIsCountrySelected

        view!!.findViewById<RecyclerView>(R.id.contentRecyclerview).apply {
            this.layoutManager = LinearLayoutManager(activity)
        }
        view!!.findViewById<RecyclerView>(R.id.contentRecyclerview).apply {
            this.adapter = TeamAreaAdapter().apply {
                // The adapter is captured here; calling refreshListData or the refresh methods
                // before initView throws UninitializedPropertyAccessException.
                mProvinceAreaAdapter = this
            }
        }
        // Shown by the adapter whenever its data list is empty.
        mProvinceAreaAdapter.setEmptyView(R.layout.crm_common_empty_layout,
                view!!.findViewById<RecyclerView>(R.id.contentRecyclerview))

        mProvinceAreaAdapter.setOnItemChildClickListener(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initLazyData(savedInstanceState: Bundle?) {
    }

    override fun initEventListener() {
        setClickListeners(false, R.id.rlly_country_parent)
    }

    override fun onClick(v: View, id: Int) {
        when (id) {
            R.id.rlly_country_parent -> {
                // Toggles by inverting what the checkbox currently shows, then takes the full
                // country refresh path.
                onCountryAreaRefreshed(!view!!.findViewById<CheckBox>(R.id.country_checkBox).isChecked)
            }
            else -> {
            }
        }
    }

    override fun onDataSuccessed(flag: String?, data: Any?) {
    }

    //刷新区域列表单个 地区 回显
    fun onAreaDelRefreshed(areaData: TeamAreaData, pagerPosition: Int) {
        // Clears one area from outside this list. Country deselects the country box. A province is
        // deselected only if indexOf finds it here; otherwise the whole list is redrawn. Deeper
        // levels redraw only when pagerPosition is 0.
        when (areaData.addrLevel) {
            TeamAreaData.CountryLevel -> {
                onCountryAreaRefreshed(false)
            }
            TeamAreaData.ProvinceLevel -> {
                var position: Int = mProvinceAreaAdapter.data.indexOf(areaData);
                if (position >= 0) {
                    onProvinceAreaRefreshed(areaData, false, position)
                    TeamAreaFragment.mIsNeedCityPagerRefresh = true //市县区地址列表刷新
                    TeamAreaFragment.mIsNeedRegionPagerRefresh = true //街道地址列表刷新
                } else {
                    mProvinceAreaAdapter.notifyDataSetChanged()
                }
            }
            else -> {
                if (pagerPosition == 0) { //不是市县区和街道的子级才刷新
                    mProvinceAreaAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Unlike onCountryRefreshed, this also posts AreaRefreshEvent(true), redraws every province
     * and flags both child pagers.
     */
    private fun onCountryAreaRefreshed(isChecked: Boolean) {
        view!!.findViewById<CheckBox>(R.id.country_checkBox).isChecked = isChecked
        TeamAreaFragment.mIsCountrySelected = isChecked

        RxBus.getDefault().post(AreaRefreshEvent(true))

        mProvinceAreaAdapter.notifyDataSetChanged()

        TeamAreaFragment.mIsNeedCityPagerRefresh = true //市县区地址列表刷新
        TeamAreaFragment.mIsNeedRegionPagerRefresh = true //街道地址列表刷新
    }

    /**
     * Syncs only the checkbox and static flag, with no event, redraw or pager flags.
     */
    fun onCountryRefreshed(isChecked: Boolean) {
        view!!.findViewById<CheckBox>(R.id.country_checkBox).isChecked = isChecked
        TeamAreaFragment.mIsCountrySelected = isChecked
    }

    /**
     * Example: selecting a province with children A and B empties its unSelectedChildrens and also
     * those of A and B. Deselecting adds A and B to its unSelectedChildrens and leaves the
     * children's own lists unchanged.
     */
    private fun onProvinceAreaRefreshed(provinceAreaData: TeamAreaData, isChecked: Boolean, position: Int) {
        provinceAreaData.isSelected = isChecked
        if (isChecked) {    //选中
            //清除所有二级地址筛选
            provinceAreaData.unSelectedChildrens.clear()
        } else {
            //重置所有二级地址筛选
            if (!provinceAreaData.childrens.isNullOrEmpty()) {
                provinceAreaData.unSelectedChildrens.addAll(provinceAreaData.childrens)
            }
        }

        //同步所有三级地址选择状态
        if (!provinceAreaData.childrens.isNullOrEmpty()) {
            for (child: TeamAreaData in provinceAreaData.childrens) {
                if (isChecked) {    //二级选中
                    //清除所有三级地址筛选
                    child.unSelectedChildrens.clear()
                }
            }
        }

        //刷新该省份条目
        mProvinceAreaAdapter.notifyItemChanged(position)

        // Posted without an argument, unlike the country path, which passes true.
        RxBus.getDefault().post(AreaRefreshEvent())
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        when (view.id) {
            R.id.checkBox -> { //选中
                // Assumes every adapter item is a TeamAreaData; another type would throw
                // ClassCastException.
                val provinceAreaData = mProvinceAreaAdapter.getItem(position) as TeamAreaData
                onProvinceAreaRefreshed(provinceAreaData, !provinceAreaData.isSelected, position)
                TeamAreaFragment.mIsNeedCityPagerRefresh = true //市县区地址列表刷新
                TeamAreaFragment.mIsNeedRegionPagerRefresh = true //街道地址列表刷新
            }
            R.id.tv_name -> { //查看
                val provinceAreaData = mProvinceAreaAdapter.getItem(position) as TeamAreaData
                // An already selected province stays selected. Only an unselected one is selected
                // first, and then only the region flag is set, not the city flag.
                var isChecked:Boolean =!provinceAreaData.isSelected;
                if (isChecked) { //未选中时先选中再刷新
                    onProvinceAreaRefreshed(provinceAreaData, isChecked, position)
                    TeamAreaFragment.mIsNeedRegionPagerRefresh = true //街道地址列表刷新
                }
                // Posted in both cases, so viewing works whether or not the province was already
                // selected.
                RxBus.getDefault().post(TeamAreaEvent(1, provinceAreaData))
            }
            else -> {
            }
        }
    }

    fun refreshListData(datas: List<TeamAreaData>?) {
        try {
            // The backing list is cleared before the new data arrives. For null or empty input,
            // notifyDataSetChanged makes the empty view appear.
            mProvinceAreaAdapter.data.clear()
            if (datas.isNullOrEmpty()) {
                mProvinceAreaAdapter.notifyDataSetChanged()
            } else {
                mProvinceAreaAdapter.addData(datas)
            }
        } catch (e: Exception) {
            // Errors are only printed, so a failure after the clear can leave the list empty.
            e.printStackTrace()
        }
    }

    override fun registerRxBus() {
    }

}
