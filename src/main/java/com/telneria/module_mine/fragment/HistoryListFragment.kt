/*
 * Shows the history order list on top of BaseListMVFragment, supplying its layout and a
 * Koin-injected HistoryListViewModel. initData requests the list and subscribes to the
 * "showHistoryBottom" LiveEventBus channel. Each Boolean on that channel shows or hides the bottom
 * bar.
 */
package com.telneria.module_mine.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.telneria.common.base.fragment.BaseListMVFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.module_mine.R
import com.telneria.module_mine.viewmodel.HistoryListViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 历史订单列表
 */
class HistoryListFragment : BaseListMVFragment() {
    private val historyViewModel: HistoryListViewModel by viewModel()

    override fun initData() {
        super.initData()

        getListData()

        // The observer is tied to this fragment's lifecycle, so it stops receiving once the
        // fragment is destroyed.
        LiveEventBus.get("showHistoryBottom", Boolean::class.java).observe(
            this,
            {
                showAndHideBottom(it)
            })
    }

    private fun showAndHideBottom(boolean: Boolean) {
        // requireView throws if the fragment has no view. The safe call only covers a layout
        // without ll_bottom.
        requireView().findViewById<LinearLayout>(R.id.ll_bottom)?.visibility =
            if (boolean) View.VISIBLE else View.GONE
    }

    override fun getLayoutRes(): Int {
        return R.layout.mine_fragment_history
    }

    override fun getViewModel(): BaseViewModel {
        return historyViewModel
    }

    override fun onBundle(bundle: Bundle) {

    }


    override fun initRecyclerView() {
    }


    override fun getListData() {

    }

    override fun getListDataSuccess(dataList: MutableList<*>) {
    }
}
