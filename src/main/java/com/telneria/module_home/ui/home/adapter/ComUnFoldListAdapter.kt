/*
 * Lays out ChannelModel entries in a five-column grid, binding each through BR.item to the service
 * unfold layout. The adapter is built and attached during construction.
 */
package com.telneria.module_home.ui.home.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.common.model.ChannelModel
import com.telneria.module_home.BR
import com.telneria.module_home.R
import com.telneria.module_home.databinding.HomeComItemServiceUnfoldBinding
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type

/**
 * 常用服务（展开）
 */
class ComUnFoldListAdapter(val rv: RecyclerView, val listData: ArrayList<ChannelModel>) {

    /**
     * Nullable, but assigned in init before its use, so it is non-null once the constructor
     * returns.
     */
    var layout: Type<HomeComItemServiceUnfoldBinding>? = null

    init {
        getComUnFoldList()
    }

    private fun getComUnFoldList() {


        this.layout = Type<HomeComItemServiceUnfoldBinding>(R.layout.home_com_item_service_unfold)
            .onBind {

            }


        LastAdapter(
            listData, BR.item
        )
            .map<ChannelModel>(this.layout!!)
            .into(rv.apply {
                // With five columns, 12 channels fill rows of 5, 5 and 2.
                this.layoutManager = GridLayoutManager(rv.context, 5)
                // Lets the grid sit inside a scrolling parent without scrolling on its own.
                this.isNestedScrollingEnabled = false
                this.isFocusable = false
            })


    }

}
