/*
 * Shows a vertical list of ComUsedAddListModel rows, each bound through BR.item to the unfold_list
 * layout, and exposes addComListClick as the stream of inner service item clicks. The adapter is
 * built and attached during construction, so the RecyclerView is ready when the constructor
 * returns.
 */
package com.telneria.module_home.ui.home.adapter

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.common.db.data.ComUsedAddEvent
import com.telneria.common.db.data.ComUsedAddListModel
import com.telneria.common.utils.ext.Event
import com.telneria.module_home.BR
import com.telneria.module_home.R
import com.telneria.module_home.databinding.HomeComItemServiceUnfoldBinding
import com.telneria.module_home.databinding.HomeComItemServiceUnfoldListBinding
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type

/**
 * 常用服务（展开）
 */
class ComLastUserListAdapter(val rv: RecyclerView, val listData: ArrayList<ComUsedAddListModel>) {

    //常用服务（展开） 事件
    val addComListClick = MutableLiveData<Event<ComUsedAddEvent>>()

    /**
     * Runs after rv and listData are stored, so the adapter is attached before any caller can
     * observe addComListClick.
     */
    init {
        initAddItemList()
    }

    /**
     * 设置 item 列表
     */
    private fun initAddItemList() {
        val addUnFoldList = getAddItemUnFoldList()
        LastAdapter(listData, BR.item)
            .map<ComUsedAddListModel>(addUnFoldList)
            .into(rv.apply {
                // The layout manager is set inside apply, so the RecyclerView is configured before
                // into() attaches the adapter.
                this.layoutManager = LinearLayoutManager(rv.context)
            })

    }

    /**
     *  常用软件嵌套列表
     *  点击事件携带：子项位置、外层列表位置、子项的 ChannelModel
     */
    private fun getAddItemUnFoldList(): Type<HomeComItemServiceUnfoldListBinding> =
        Type<HomeComItemServiceUnfoldListBinding>(R.layout.home_com_item_service_unfold_list)
            .onBind {
                it.binding.apply {
                    // The click event carries the inner item's layoutPosition, then the outer
                    // row's layoutPosition, then the bound item. item!! throws if the inner
                    // binding has no item.
                    Type<HomeComItemServiceUnfoldBinding>(R.layout.home_com_item_service_unfold)
                        .onClick { bind ->
                            addComListClick.value = Event(
                                ComUsedAddEvent(
                                    bind.layoutPosition,
                                    it.layoutPosition,
                                    bind.binding.item!!
                                )
                            )
                        }
                }
            }


}
