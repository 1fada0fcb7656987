/*
 * Builds a two-level RecyclerView: an outer vertical list of GroupListData groups, where each
 * group row binds its own five-column grid of ChannelModel entries. The adapter is wired as soon
 * as the object is constructed, so the RecyclerView and list passed in must be ready by then.
 * Tapping a grid entry posts a ComUsedAddEvent to addComListClick, wrapped in Event. The event
 * carries the entry's position in its grid, the group's position in the outer list and the tapped
 * ChannelModel.
 */
package com.telneria.module_home.ui.home.adapter

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.common.db.data.ComUsedAddEvent
import com.telneria.common.model.ChannelModel
import com.telneria.common.model.GroupListData
import com.telneria.common.utils.ext.Event
import com.telneria.module_home.BR
import com.telneria.module_home.R
import com.telneria.module_home.databinding.HomeComItemServiceUnfoldBinding
import com.telneria.module_home.databinding.HomeComItemServiceUnfoldListBinding
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import unnamed.isQuickClick

class ComAddFunListAdapter(private val rv: RecyclerView, private val listData: MutableList<GroupListData>) {

    init {
        initAddItemList()
    }

    /**
     * Kotlin runs the init block above before this initializer. Code run during init must
     * therefore not read this field; only click lambdas, which run later, touch it.
     */
    val addComListClick = MutableLiveData<Event<ComUsedAddEvent>>()

    //初始化添加功能变动组
    private fun initAddItemList() {
        LastAdapter(listData, BR.item)
            .map<GroupListData>(getAddItemUnFoldList())
            .into(rv.apply {
                layoutManager = LinearLayoutManager(context)
            })
    }

    //获取添加功能变动组的数据列表
    private fun getAddItemUnFoldList(): Type<HomeComItemServiceUnfoldListBinding> {

        return Type<HomeComItemServiceUnfoldListBinding>(R.layout.home_com_item_service_unfold_list)
            .onBind {

                it.binding.run {


                    // A fresh inner adapter is built every time an outer row is bound, so a
                    // recycled row always shows the current group's entries. This line requires
                    // the bound group to be non-null.
                    LastAdapter(
                        item!!.list,
                        BR.item
                    ).map<ChannelModel>(Type<HomeComItemServiceUnfoldBinding>(R.layout.home_com_item_service_unfold)
                        .onClick { bind ->
                            if (isQuickClick(it.binding.root)) return@onClick
                            // Example: tapping the third entry in the second group sends inner
                            // position 2 and outer position 1.
                            addComListClick.value =
                                Event(
                                    ComUsedAddEvent(
                                        bind.layoutPosition,
                                        it.layoutPosition,
                                        bind.binding.item as ChannelModel
                                    )
                                )
                        })
                        .into(rvUnfoldList.apply {
                            layoutManager = GridLayoutManager(context, 5)
                            // Turning off nested scrolling keeps the grid from scrolling on its
                            // own inside the outer list.
                            isNestedScrollingEnabled = false
                            isFocusable = false
                        })

                }
            }
    }
}
