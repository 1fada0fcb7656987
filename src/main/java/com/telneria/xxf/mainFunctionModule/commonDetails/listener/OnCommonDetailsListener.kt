/*
 * Callbacks for refreshing a details list, sending an update with an optional fragment and data
 * item, and checking whether the list is empty.
 */
package com.telneria.xxf.mainFunctionModule.commonDetails.listener

import com.telneria.xxf.base.CRMBaseFragment
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.RelevantDetailedInformationUpDataItem

interface OnCommonDetailsListener {
    fun refreshListData()
    fun upData(mCRMBaseFragment : CRMBaseFragment? =null, bean: RelevantDetailedInformationUpDataItem? =null)
    fun checkEmptyDataList()
}
