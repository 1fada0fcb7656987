/*
 * Updates the hint text and confirm button from `mIsCountrySelected` alone, without walking the
 * area tree. It then snapshots the confirmed list and refreshes the city and region fragments,
 * following the same init and reload rules as `areaRefreshed`.
 */
package com.telneria.xxf.mainTab.team

import android.widget.TextView
import com.draredex.baselibrary.framework.views.EasyButton
import com.telneria.xxf.R

suspend fun TeamAreaFragment.countryAreaRefreshed(isInitData: Boolean, isInitReloadData: Boolean) {
    // There is no dispatcher switch here, so the view calls run on whatever thread the caller is
    // on.
    requireView().findViewById<TextView>(R.id.tv_selected_hint).text =
        if (TeamAreaFragment.mIsCountrySelected) "已选择：全国" else "已选择：0 个地区"
    // When nationwide is not set, the hint always reports zero areas and confirming is disabled.
    requireView().findViewById<EasyButton>(R.id.btn_selected_confirm).isEnabled = TeamAreaFragment.mIsCountrySelected

    if (isInitData) {
        TeamAreaFragment.mSrcConfirmSelectedAreaDatas.clear()
        TeamAreaFragment.mSrcConfirmSelectedAreaDatas.addAll(TeamAreaFragment.mConfirmSelectedAreaDatas)
        mCityAreaFragment.refreshListData(mProvinceSelectListData, isInitData = true)
        mRegionAreaFragment.refreshListData(mCitySelectListData, isInitData = true)
    } else if (isInitReloadData) {
        mCityAreaFragment.refreshListData(mProvinceSelectListData, isInitData = true)
        mRegionAreaFragment.refreshListData(mCitySelectListData, isInitData = true)
    }
}
