/*
 * Shows a flat list of ComUsedFoldModel entries in a five-column grid that uses the same item
 * layout as the grouped add list. Unlike that adapter, nothing is attached on construction, so
 * initRecyclerView must be called before the list appears. Each tap posts a ComUsedAddEvent to
 * addComListClick, wrapped in Event. Because there are no groups, the tapped position fills both
 * position slots. A private builder also holds rounded-corner logic for first and last rows.
 */
package com.telneria.module_home.ui.home.adapter

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.common.db.data.ComUsedAddEvent
import com.telneria.common.db.data.ComUsedFoldModel
import com.telneria.common.utils.ext.Event
import com.telneria.module_home.BR
import com.telneria.module_home.R
import com.telneria.module_home.databinding.HomeComItemServiceUnfoldBinding
import com.telneria.module_home.databinding.HomeComItemServiceUnfoldListBinding
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import java.util.ArrayList

class ComAllFunListAdapter(
    private val rv: RecyclerView,
    private val listData: ArrayList<ComUsedFoldModel>
) {

    /**
     * This click lambda reads addComListClick only when a tap happens, which is after construction
     * has finished. Declaring the field later in the class is therefore harmless.
     */
    private val body = Type<HomeComItemServiceUnfoldBinding>(R.layout.home_com_item_service_unfold)
        .onClick {
            addComListClick.value =
                Event(
                    ComUsedAddEvent(
                        it.layoutPosition,
                        it.layoutPosition,
                        it.binding.item!!
                    )
                )
        }

    val addComListClick = MutableLiveData<Event<ComUsedAddEvent>>()

    fun initRecyclerView() {
        LastAdapter(
            listData,
            BR.item
        ).map<ComUsedFoldModel>(body)
            .into(rv.apply {
                layoutManager = GridLayoutManager(context, 5)
                // Clearing the item animator stops change animations when entries are added or
                // removed.
                itemAnimator = null
                isNestedScrollingEnabled = false
                isFocusable = false
            })

    }

    //获取添加功能变动组的数据列表
    private fun getAddItemUnFoldList(): Type<HomeComItemServiceUnfoldListBinding> {

        return Type<HomeComItemServiceUnfoldListBinding>(R.layout.home_com_item_service_unfold_list)
            .onBind {

                // With four rows, lastIndex is 3, so row 0 gets the rounded top, row 3 the rounded
                // bottom, and rows 1–2 plain white. With zero or one row, lastIndex falls back to
                // 1. A single row is then position 0 and matches the first branch.
                val lastIndex = if (listData.size>1) listData.size-1 else 1
                when(it.adapterPosition){
                    0 ->{
                        it.binding.ll.setBackgroundResource(R.drawable.shape_12dp_white_top)
                    }
                    lastIndex ->{
                        it.binding.ll.setBackgroundResource(R.drawable.shape_12dp_white_bottom)
                    }
                    else -> {
                        it.binding.ll.setBackgroundResource(R.color.bg_white)
                    }
                }

                it.binding.run {


                    Type<HomeComItemServiceUnfoldBinding>(R.layout.home_com_item_service_unfold)
                        .onClick { bind ->
                            addComListClick.value =
                                Event(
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




}
