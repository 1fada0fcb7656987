/*
 * Prepares a freshly loaded area tree and publishes it to the screen. It sorts the list, links
 * each city to its province and each region to its city, and restores the single initially chosen
 * city or region from mInitSelectedData. That choice is kept by listing every sibling except the
 * chosen one as unselected, so each ancestor shows as half selected. On the main thread it
 * dismisses the loading dialog and appends the tree to mLastAreaListData. It then refreshes in
 * country or area mode and hands the tree to mProvinceAreaFragment.
 */
package com.telneria.xxf.mainTab.team

import com.telneria.xxf.mainTab.team.entry.TeamAreaData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TeamAreaFragment.refreshDatasCoroutine(areaContentData: List<TeamAreaData>?){
    val areaData = TeamAreaFragment.sortListData(areaContentData as MutableList<TeamAreaData>?, true)
    //初始化本省地区是否选中状态
        areaData?.forEach {
        // Parent links are set as the loop walks, so each node knows its ancestors.
        it.childrens?.forEach { areaDataLvl2 ->
            areaDataLvl2.parent = it
            if (it.isSelected && TeamAreaFragment.mInitSelectedData != null) {
                try {
                    // 将本省选中的某个城市从未选中列表移除(否则会显示为半选中状态)
                    when (TeamAreaFragment.mInitSelectedData?.addrLevel) {
                        // For a city, its parent is the province. When both codes match, this
                        // province's unselected list becomes all of its cities except the chosen
                        // one.
                        TeamAreaData.CityLevel -> {
                            if (TeamAreaFragment.mInitSelectedData!!.parent!!.code == it.code
                                && TeamAreaFragment.mInitSelectedData!!.code == areaDataLvl2.code) {
                                it.unSelectedChildrens.clear()
                                if (!it.childrens.isNullOrEmpty()) {
                                    it.unSelectedChildrens.addAll(it.childrens)
                                }
                                it.unSelectedChildrens.remove(areaDataLvl2)
                            }
                        }
                        // For a region, the grandparent is the province and the parent is the
                        // city. The province then lists every city except the region's city as
                        // unselected.
                        TeamAreaData.RegionLevel -> {
                            if (TeamAreaFragment.mInitSelectedData!!.parent!!.parent!!.code == it.code
                                && TeamAreaFragment.mInitSelectedData!!.parent!!.code == areaDataLvl2.code) {
                                it.unSelectedChildrens.clear()
                                if (!it.childrens.isNullOrEmpty()) {
                                    it.unSelectedChildrens.addAll(it.childrens)
                                }
                                it.unSelectedChildrens.remove(areaDataLvl2)
                            }
                        }
                    }
                } catch (e: Exception){
                    e.printStackTrace()
                }
            }
            //初始化各地区是否选中状态
            areaDataLvl2.childrens?.forEach { areaDataLvl3 ->
                areaDataLvl3.parent = areaDataLvl2
                // This repeats the city case one level down: a matching region leaves its city
                // listing every other region as unselected.
                if (it.isSelected && TeamAreaFragment.mInitSelectedData != null
                    && TeamAreaFragment.mInitSelectedData!!.addrLevel == TeamAreaData.RegionLevel
                    && TeamAreaFragment.mInitSelectedData!!.parent!!.code == areaDataLvl2.code
                    && TeamAreaFragment.mInitSelectedData!!.code == areaDataLvl3.code) {
                    // 将本市选中的某个地区从未选中列表移除(否则会显示为半选中状态)
                    areaDataLvl2.unSelectedChildrens.clear()
                    if (!areaDataLvl2.childrens.isNullOrEmpty()) {
                        areaDataLvl2.unSelectedChildrens.addAll(areaDataLvl2.childrens)
                    }
                    areaDataLvl2.unSelectedChildrens.remove(areaDataLvl3)
                }
            }
        }
    }
    withContext(Dispatchers.Main){
        dismissLoadingDialog()
        // This appends, so any areas already in the list are kept; onCountryAreaRefreshedCoroutine
        // later walks this same list.
        TeamAreaFragment.mLastAreaListData.addAll(areaData!!)
        // Both branches pass true, so either refresh runs in its initial-load mode.
        if (TeamAreaFragment.mIsCountrySelected) {
            onCountryAreaRefreshed(true)
        } else {
            onAreaRefreshed(true)
        }
        mProvinceAreaFragment.refreshListData(areaData)
    }
}
