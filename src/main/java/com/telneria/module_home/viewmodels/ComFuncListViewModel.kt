/*
 * Loads home-screen function data from homeRepository inside launch blocks and publishes it to
 * observable lists and LiveData for binding. getSomeRecentFunctions fills foldList and reports via
 * _lastShowEvent. getUserFunctionTools adjusts the returned groups in place. getAllUserFunction
 * fills mAllfuncList2, mAddComListLiveData and the flattened mAllfuncList. The loaders that fill
 * lists clear them before refilling, so repeated calls replace content rather than append.
 */
package com.telneria.module_home.viewmodels

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.telneria.common.db.data.ComUsedAddListModel
import com.telneria.common.db.data.ComUsedFoldModel
import com.telneria.common.public_business.ticket.TicketResitory
import com.telneria.common.utils.ext.Event
import com.telneria.module_home.repository.HomeRepository
import com.telneria.core.ext.no
import com.telneria.core.ext.otherwise
import com.telneria.core.ext.yes

class ComFuncListViewModel constructor(
    override val homeRepository: HomeRepository,
    override val ticketResitory: TicketResitory,
) : BaseCommonlyUsedViewModel(homeRepository, ticketResitory) {

    /**
     * 点击确认添加常用服务时的全部服务
     */
    val mAddComListLiveData = MutableLiveData<MutableList<ComUsedAddListModel>>()
    /**
     * 按分类批量获取功能列表
     */
    val mAllfuncList = ObservableArrayList<ComUsedFoldModel>()
    /**
     * 筛选后的功能列表
     */
    val mAllfuncList2 = ObservableArrayList<ComUsedAddListModel>()

    /**
     * Set by getSomeRecentFunctions: observers receive 0 when recent functions were loaded.
     */
    val _lastShowEvent = MutableLiveData<Event<Int>>()


    /**
     * 最近打开列表
     */
    val foldList = ObservableArrayList<ComUsedFoldModel>()

    /**
     * 获取最近功能列表，数据为空时发送 8，数量超过 8 个时追加“更多”入口
     */
    fun getSomeRecentFunctions() {
        launch({
            val data = homeRepository.getSomeRecentFunctions().data
            // foldList is cleared before the null/empty check, so a null or empty response leaves
            // it empty.
            foldList.clear()
            data.isNullOrEmpty().no {
                foldList.addAll(data)
                _lastShowEvent.value = Event(0)
            }.otherwise {
                _lastShowEvent.value = Event(8)
            }

            /***
             *  跳转更多
             */
            if (data.isNotEmpty() && data.size > 8) foldList.add(
                ComUsedFoldModel(
                    LinkedHashMap(), "更多", 0, "more", "更多", 0,
                    com.telneria.module_home.R.drawable.ic_server_more_grey, 0, 0, 0, 1, 1, 2, 1, 1, "1", "2", "232", 1, 0
                )
            )
        })
    }

    fun getUserFunctionTools() {
        launch({
            val data = homeRepository.getUserFunctionTools().data.functionTools
            data.isNotEmpty().yes {
                data.onEach {

                    // Each group's funType takes its name, and every group gets showtitle set to
                    // true.
                    it.funType = it.name
                    it.showtitle = true
                    it.functionList.forEach {

                    }
                    (it.name == "常用服务").yes {
                        // 常用服务未按 sequence 从 1 开始排列时倒序
                        if (it.functionList.isNotEmpty() && it.functionList[0].sequence != 1)
                            // This reverses rather than sorts. Sequences [3,2,1] become [1,2,3],
                            // but [2,3,1] become [1,3,2].
                            it.functionList.reverse()
                    }
                }
            }
        })
    }



    /**
     * 获取编辑模式下全部常用服务
     */
    fun getAllUserFunction() {
        launch({
            val data = homeRepository.getAllUserFunctions().data
            // An empty functionTools skips every update, so all three targets keep their previous
            // contents.
            data.functionTools.isEmpty().no {
                mAllfuncList2.clear()
                mAllfuncList2.addAll(data.functionTools)
                // toMutableList gives the LiveData its own list, so later changes to mAllfuncList2
                // do not alter it.
                mAddComListLiveData.value = data.functionTools.toMutableList()
                mAllfuncList.clear()
                // mAllfuncList holds every group's functions concatenated in group order. For
                // example, groups of 3 and 2 items give 5 entries.
                data.functionTools.forEach {
                    it.showtitle = true
                    mAllfuncList.addAll(it.functionList)
                }
            }
        }, {
            //TODO 异常处理
        })
    }


}
