/*
 * Shows the orders for one status as a list of cards, each card holding a nested list of its
 * goods. onBundle reads the status from the arguments that newInstance wrote. initView connects a
 * LastAdapter to the observable orders list. initData asks OrderViewModel for the orders with that
 * status and swaps the list's contents when the result arrives, and the adapter picks this up
 * through the list's change notifications.
 */
package com.telneria.module_mine.fragment

import android.os.Bundle
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.telneria.common.base.fragment.BaseVMFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.module_mine.BR
import com.telneria.module_mine.R
import com.telneria.module_mine.adapter.OrderGoodsAdapter
import com.telneria.module_mine.databinding.MineItemOrderCardBinding
import com.telneria.module_mine.model.ModuleInfoList
import com.telneria.module_mine.viewmodel.OrderViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One tab of My orders (all, to pay, done, cancelled): the orders of workflow/v2/order/list for
 * the tab's status, one card per order group with its goods rows (OrderGoodsAdapter).
 */
class OrderListFragment : BaseVMFragment() {

    /**
     * Koin supplies the view model lazily, on first access.
     */
    private val mViewModel: OrderViewModel by viewModel()

    /**
     * Shared by the adapter and the observer in initData, and the adapter redraws on each change.
     */
    private val orders = ObservableArrayList<ModuleInfoList>()

    private var status = 0

    override fun getLayoutRes(): Int = R.layout.mine_fragment_order_list

    override fun getViewModel(): BaseViewModel = mViewModel

    override fun onBundle(bundle: Bundle) {
        // A missing key gives status 0.
        status = bundle.getInt(STATUS, 0)
    }

    override fun initView() {
        val card = Type<MineItemOrderCardBinding>(R.layout.mine_item_order_card)
            .onBind {
                // Each bind builds a fresh OrderGoodsAdapter over the group's moduleInfo and
                // cardType, because card views are recycled. Cards without an item get no goods
                // adapter.
                it.binding.item?.let { group ->
                    OrderGoodsAdapter(
                        it.itemView.context,
                        group.moduleInfo,
                        group.cardType,
                        it.binding.mineItemOrderCardRecycle
                    ).initRecyclerView()
                }
            }
        // BR.item makes LastAdapter put each ModuleInfoList into the card binding's item variable,
        // which onBind above then reads.
        LastAdapter(orders, BR.item)
            .map<ModuleInfoList>(card)
            .into(requireView().findViewById<RecyclerView>(R.id.rv_order_list).apply {
                layoutManager = LinearLayoutManager(context)
            })
    }

    override fun initData() {
        super.initData()
        // Observing with this fragment as owner ties the updates to its lifecycle.
        mViewModel.getOrderId("", 1, PAGE_SIZE, status).observe(this, Observer { list ->
            orders.clear()
            // Clearing before addAll replaces the whole list on each emission, so a later result
            // never appends to an earlier one.
            orders.addAll(list)
        })
    }

    companion object {
        private const val TITLE = "title"
        private const val STATUS = "status"
        /**
         * The page size is passed to getOrderId as a string.
         */
        private const val PAGE_SIZE = "20"

        /**
         * TITLE and STATUS go into the arguments, and onBundle reads the status back.
         */
        fun newInstance(title: String, status: Int) = OrderListFragment().apply {
            arguments = Bundle().apply {
                putString(TITLE, title)
                putInt(STATUS, status)
            }
        }
    }
}
