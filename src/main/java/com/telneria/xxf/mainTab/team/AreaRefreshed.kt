/*
 * Rebuilds the confirmed area selection from the shared province tree and then updates the
 * selection screen. The first pass walks `mLastAreaListData` and refills three lists: selected
 * provinces, selected cities, and the confirmed entries, each confirmed entry labelled through
 * `subAddress`. A second block runs on the main dispatcher and reads those lists. It decides
 * whether the whole country is covered, tells the province fragment, and sets the hint text and
 * confirm button. It then passes the selected provinces and cities down to the city and region
 * fragments.
 */
package com.telneria.xxf.mainTab.team

import android.widget.TextView
import com.draredex.baselibrary.framework.views.EasyButton
import com.telneria.xxf.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Both flags matter only in the final main-thread block; if both are true, the `isInitData` branch
 * wins and the reload branch is skipped.
 */
suspend fun TeamAreaFragment.areaRefreshed(isInitData: Boolean, isInitReloadData: Boolean) {
    try {
        // All three lists are cleared before the walk, so the result reflects only the current
        // `isSelected` and `unSelectedChildrens` state and nothing from an earlier call.
        TeamAreaFragment.mConfirmSelectedAreaDatas.clear()
        mProvinceSelectListData.clear()
        mCitySelectListData.clear()
        // Only provinces with `isSelected` true contribute; an unselected province is skipped
        // together with every city and region under it.
        TeamAreaFragment.mLastAreaListData.forEach { provinceData ->
            if (provinceData.isSelected == true) {
                mProvinceSelectListData.add(provinceData)
                //当前省为全选，继续判断它下属市区
                if (provinceData.unSelectedChildrens.isNullOrEmpty()) {
                    val citys = provinceData.childrens
                    //当前省为全选，判断它下属全部被选中
                    val isProvinceAllChecked =
                        citys.isNullOrEmpty() || citys.all { data -> data.unSelectedChildrens.isNullOrEmpty() }
                    if (isProvinceAllChecked) {
                        provinceData.subAddress = "${provinceData.address}-全部"
                        TeamAreaFragment.mConfirmSelectedAreaDatas.add(provinceData)
                        if (citys.isNullOrEmpty().not()) {
                            // `citys` is known to be non-empty here, so `!!` holds, and every city
                            // goes into the city list that is later handed to the region fragment.
                            mCitySelectListData.addAll(citys!!)
                        }
                    } else {
                        //当前省为全选，判断它下属市区非全选
                        citys?.forEach { cityData ->
                            if (cityData?.isSelected == true) {
                                mCitySelectListData.add(cityData)
                                //当前市为全选，不遍历它下属区
                                if (cityData.unSelectedChildrens.isNullOrEmpty()) {

                                    cityData.subAddress =
                                        "${provinceData.address}-${cityData.address}-全部"
                                    // A fully selected city is recorded once with the "-全部" suffix
                                    // instead of once per region.
                                    TeamAreaFragment.mConfirmSelectedAreaDatas.add(cityData)
                                } else {
                                    //当前市为非全选，它下属区为非全选，遍历它下属区
                                    val regions = cityData.childrens
                                    regions?.forEach { regionData ->
                                        if (regionData.isSelected) {
                                            regionData?.subAddress =
                                                "${provinceData.address}-${cityData.address}-${regionData.address}"
                                            TeamAreaFragment.mConfirmSelectedAreaDatas.add(regionData)
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    //当前省为非全选，它下属市区部非全选，遍历它下属市区
                    provinceData.childrens?.forEach { cityData ->
                        if (cityData?.isSelected == true) {
                            mCitySelectListData.add(cityData)
                            //当前市为全选，不遍历它下属区
                            if (cityData.unSelectedChildrens.isNullOrEmpty()) {

                                cityData.subAddress =
                                    "${provinceData?.address}-${cityData?.address}-全部"
                                TeamAreaFragment.mConfirmSelectedAreaDatas.add(cityData)
                            } else {
                                //当前市为非全选，遍历它下属区
                                cityData.childrens?.forEach { regionData ->
                                    if (regionData.isSelected) {
                                        regionData?.subAddress =
                                            "${provinceData?.address}-${cityData?.address}-${regionData?.address}"
                                        TeamAreaFragment.mConfirmSelectedAreaDatas.add(regionData)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    } catch (e: Exception) {
        // A failure during the walk is only printed; the main-thread block below still runs on
        // whatever the lists held at that point.
        e.printStackTrace()
    }
    // View lookups and child-fragment refreshes run on the main dispatcher, whichever dispatcher
    // performed the walk above.
    withContext(Dispatchers.Main) {
        // Nationwide requires a non-empty tree and every province to be selected. For example, 34
        // provinces with 34 selected passes this check, but 33 does not.
        var isCountrySelected = TeamAreaFragment.mLastAreaListData.isNotEmpty() && TeamAreaFragment.mLastAreaListData.size == mProvinceSelectListData.size //查询全国是否选中
        if (isCountrySelected) {
            // Even when every province is selected, one province or city that still has unselected
            // children clears the flag.
            mProvinceSelectListData.forEach { data ->
                if (data.unSelectedChildrens.isNullOrEmpty().not()) {
                    isCountrySelected = false
                } else {
                    data.childrens?.forEach {
                        if (it?.unSelectedChildrens.isNullOrEmpty()
                                .not()
                        ) {
                            isCountrySelected = false
                        }
                    }
                }
            }
        }
        mProvinceAreaFragment.onCountryRefreshed(isCountrySelected)
        if (isCountrySelected) {
            // In the nationwide case the confirm button is enabled without looking at the
            // confirmed list's size.
            requireView().findViewById<TextView>(R.id.tv_selected_hint).text = "已选择：全国"
            requireView().findViewById<EasyButton>(R.id.btn_selected_confirm).isEnabled = true
        } else {
            requireView().findViewById<TextView>(R.id.tv_selected_hint).text =
                "已选择：${TeamAreaFragment.mConfirmSelectedAreaDatas.size} 个地区"
            // Otherwise the hint shows the number of confirmed entries, and confirming is possible
            // only when at least one exists.
            requireView().findViewById<EasyButton>(R.id.btn_selected_confirm).isEnabled =
                TeamAreaFragment.mConfirmSelectedAreaDatas.isNotEmpty()
        }
        if (isInitData) {
            // On first load the confirmed list is copied into `mSrcConfirmSelectedAreaDatas` as
            // the baseline; the reload path below leaves that baseline untouched.
            TeamAreaFragment.mSrcConfirmSelectedAreaDatas.clear()
            TeamAreaFragment.mSrcConfirmSelectedAreaDatas.addAll(TeamAreaFragment.mConfirmSelectedAreaDatas)
            // The city fragment receives the selected provinces, and the region fragment receives
            // the selected cities.
            mCityAreaFragment.refreshListData(mProvinceSelectListData, isInitData = true)
            mRegionAreaFragment.refreshListData(mCitySelectListData, isInitData = true)
        } else if (isInitReloadData) {
            mCityAreaFragment.refreshListData(mProvinceSelectListData, isInitData = true)
            mRegionAreaFragment.refreshListData(mCitySelectListData, isInitData = true)
        }
    }
}
