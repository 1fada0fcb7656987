/*
 * Flattens the groups into one list of mixed rows and shows it vertically, each group row followed
 * by its orders. LastAdapter picks the row layout by the item's class, so groups get the title
 * layout and orders the clickable name layout.
 */
package com.telneria.module_mine.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.telneria.common.h5.model.DynamicsAppSample
import com.telneria.common.router.ARouterLauncher
import com.telneria.module_mine.BR
import com.telneria.module_mine.R
import com.telneria.module_mine.databinding.MineItemOrderTypeNameBinding
import com.telneria.module_mine.databinding.MineItemOrderTypeTitleBinding
import com.telneria.module_mine.model.GalaxyOrder
import com.telneria.module_mine.model.OrderTypeItemItem

/**
 * The order types popup of My orders: each group's name, then its order kinds; a tap on a kind
 * opens that kind's order page.
 */
class OrderTypeAdapter(
    private val mContext: Context,
    private val mListData: List<OrderTypeItemItem>,
    private val mRecyclerView: RecyclerView
) {

    /**
     * Holds both OrderTypeItemItem and GalaxyOrder rows, hence the Any element type.
     */
    private val rows = ArrayList<Any>()

    private val title = Type<MineItemOrderTypeTitleBinding>(R.layout.mine_item_order_type_title)
        .onBind { it.binding.tvTitle.text = it.binding.item?.name }

    private val name = Type<MineItemOrderTypeNameBinding>(R.layout.mine_item_order_type_name)
        .onBind { it.binding.tvName.text = it.binding.item?.name }
        .onClick {
            // A tap on a row with no bound item does nothing; otherwise the order's url and name
            // build the web page request.
            it.binding.item?.let { order ->
                ARouterLauncher.launcherWebView(
                    DynamicsAppSample.Builder().setUrl(order.requestUrl).setTitle(order.name).builder(),
                    2
                )
            }
        }

    fun initRecyclerView() {
        // Clearing first stops a second call from appending every group again. Example: two groups
        // of three orders give 2 × (1 + 3) = 8 rows.
        rows.clear()
        mListData.forEach { group ->
            rows.add(group)
            rows.addAll(group.galaxyOrders)
        }
        LastAdapter(rows, BR.item)
            .map<OrderTypeItemItem>(title)
            .map<GalaxyOrder>(name)
            .into(mRecyclerView.apply { layoutManager = LinearLayoutManager(mContext) })
    }
}
