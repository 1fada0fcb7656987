/*
 * Renames the menu labels of each group in listUnShotCuts through CRMFunctionUtils, then posts a
 * HomeFunctionLableEvent on the RxBus from the main thread. Null or empty input does nothing and
 * posts no event.
 */
package com.telneria.xxf.mainTab.home

import com.telneria.xxf.mainTab.superHome.entry.FuncControlData
import com.telneria.xxf.mainTab.superHome.help.HomeFunctionLableEvent
import com.telneria.xxf.mainTab.utils.CRMFunctionUtils
import com.platform.h5.pulgin.bus.RxBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HomeFragment.refreshHeadFuncDatas(funcControlDatas: FuncControlData ?) {
    if (funcControlDatas != null && !funcControlDatas.listUnShotCuts.isNullOrEmpty()) {
        for (item in funcControlDatas.listUnShotCuts) {
            CRMFunctionUtils.setFunctionLabelName(item.listMenus)
        }
        // The event is posted only after every group's labels are set.
        withContext(Dispatchers.Main) {
            RxBus.getDefault().post(HomeFunctionLableEvent())
        }
    }


}
