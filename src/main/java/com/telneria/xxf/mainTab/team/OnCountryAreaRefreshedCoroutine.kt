/*
 * Rebuilds the selection state of the cached area tree after the nationwide choice changes, then
 * calls countryAreaRefreshed on the main thread with the caller's flags. When mIsCountrySelected
 * is set, every top-level area is marked selected, cleared of unselected children, labelled
 * "<address>-全部" and added to the confirmed, province and city lists. Otherwise each top-level
 * area is marked unselected and lists all its children as unselected.
 */
package com.telneria.xxf.mainTab.team

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TeamAreaFragment.onCountryAreaRefreshedCoroutine(isInitData:Boolean,isInitReloadData:Boolean) {
    try {
        // Clearing first keeps a repeated refresh from adding the same areas twice.
        TeamAreaFragment.mConfirmSelectedAreaDatas.clear()
        mProvinceSelectListData.clear()
        mCitySelectListData.clear()
        if (TeamAreaFragment.mIsCountrySelected) {
            TeamAreaFragment.mLastAreaListData.forEach{
                areaDataLvl1->
                areaDataLvl1.isSelected = true
                areaDataLvl1.unSelectedChildrens.clear()
                areaDataLvl1.childrens?.forEach{
                    it.unSelectedChildrens.clear()
                }
                TeamAreaFragment.mConfirmSelectedAreaDatas.add(
                    areaDataLvl1.apply {
                        subAddress = "${address}-全部"
                    }
                )
                mProvinceSelectListData.add(areaDataLvl1)
                if (!areaDataLvl1.childrens.isNullOrEmpty()) {
                    mCitySelectListData.addAll(areaDataLvl1.childrens!!)
                }
            }
        } else {
            TeamAreaFragment.mLastAreaListData.forEach{
                areaDataLvl1->
                areaDataLvl1.isSelected = false
                areaDataLvl1.unSelectedChildrens.clear()
                if (!areaDataLvl1.childrens.isNullOrEmpty()){
                    // With every child listed as unselected, the parent shows as fully unselected
                    // rather than half selected.
                    areaDataLvl1.unSelectedChildrens.addAll(areaDataLvl1.childrens)
                }
            }
        }
    }catch (e: Exception){
        e.printStackTrace()
    }
    // Exceptions above are only printed, so this call still runs after one.
    withContext(Dispatchers.Main){
        countryAreaRefreshed(isInitData, isInitReloadData)
    }
}
