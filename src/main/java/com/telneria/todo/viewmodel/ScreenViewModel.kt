/*
 * Builds the two option lists for a filter screen, one for time options and one for type options.
 * Each list starts with a ScreenTitle heading and then its items. Because both lists are typed
 * ScreenTitle, ScreenItemModel and ScreenTimeItemModel must be subtypes of it. Nothing is cleared
 * first, so each addData call appends a full new set of entries.
 */
package com.telneria.todo.viewmodel

import androidx.databinding.ObservableArrayList

import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.model.ScreenItemModel
import com.telneria.common.model.ScreenTimeItemModel
import com.telneria.common.model.ScreenTitle

class ScreenViewModel: BaseViewModel() {
    val mTypeListData = ObservableArrayList<ScreenTitle>()
    val mTimeListData = ObservableArrayList<ScreenTitle>()

    /**
     * In each list, only the entry right after the heading passes true as its flag. Every other
     * entry passes false.
     */
    fun addData(){
        mTimeListData.add(ScreenTitle("发起时间", false))
        mTimeListData.add(ScreenItemModel("全部", true))
        mTimeListData.add(ScreenItemModel("最近三天", false))
        mTimeListData.add(ScreenItemModel("最近三天", false))
        mTimeListData.add(ScreenItemModel("最近三天", false))
        mTimeListData.add(ScreenTimeItemModel("时间段", "时间段", "最近三天", false))
        mTypeListData.add(ScreenTitle("代办事项", false))
        mTypeListData.add(ScreenItemModel("全部", true))
        mTypeListData.add(ScreenItemModel("费用预算", false))
        mTypeListData.add(ScreenItemModel("合同审批", false))
        mTypeListData.add(ScreenItemModel("产品审批", false))
        mTypeListData.add(ScreenItemModel("原型审批", false))
        mTypeListData.add(ScreenItemModel("报销审批", false))
        mTypeListData.add(ScreenItemModel("发放款项", false))
    }

}
