/*
 * Binds SmartRefreshLayout pull-to-refresh and load-more gestures to BindingCommand objects
 * supplied from layout XML. Each adapter installs one listener that forwards the RefreshLayout
 * received in the callback to the command's execute.
 */
package com.telneria.common.binding.bindingadapter.refreshlayout

import androidx.databinding.BindingAdapter

import com.telneria.common.binding.conmand.BindingCommand
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

//刷新
@BindingAdapter("onRefreshCommand")
fun onRefreshCommand(
    refreshLayout: SmartRefreshLayout,
    onRefreshCommand: BindingCommand<RefreshLayout>?
) {
    refreshLayout.setOnRefreshListener(object : OnRefreshListener {
        override fun onRefresh(refreshLayout: RefreshLayout) {
            // A null command still leaves this listener installed, so every refresh gesture
            // becomes a no-op.
            onRefreshCommand?.execute(refreshLayout)
        }
    })
}
//加载
@BindingAdapter("onLoadMoreCommand")
fun onLoadMoreCommand(
    refreshLayout: SmartRefreshLayout,
    onLoadMoreCommand: BindingCommand<RefreshLayout>?
) {
    refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
        override fun onLoadMore(refreshLayout: RefreshLayout) {
            // A null command makes each load-more gesture a no-op while the listener stays
            // installed.
            onLoadMoreCommand?.execute(refreshLayout)
        }
    })
}
