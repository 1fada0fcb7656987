/*
 * Shows a paged list of articles. The base list fragment supplies the page counter, the shared
 * list and its observer. getListData asks HotSpotViewModel for the current page, and the observer
 * feeds the results into that shared list. A LastAdapter binds each RecordModel row and opens its
 * article in the share web view on tap. The empty-state view is toggled only for the first page.
 */
package com.telneria.module_home.share

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.telneria.common.base.fragment.BaseListMVFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.h5.model.DynamicsAppSample
import com.telneria.common.model.RecordModel
import com.telneria.common.router.ARouterLauncher
import com.telneria.module_home.BR
import com.telneria.module_home.R
import com.telneria.module_home.databinding.ItemHotSpotBinding
import com.telneria.module_home.viewmodels.HotSpotViewModel
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.clickDelay

class HotSpotFragment: BaseListMVFragment() {

    private val hotSpotViewModel: HotSpotViewModel by viewModel()

    override fun getLayoutRes() = R.layout.home_fragment_hot_spot

    override fun getViewModel(): BaseViewModel = hotSpotViewModel

    override fun initData() {
        getListData()
    }

    override fun initRecyclerView() {
        // Each row's RecordModel is written into the BR.item binding variable, which is how onBind
        // reads the item back on click.
        val adapter = LastAdapter(mListData, BR.item)
            .map<RecordModel>(getItemHotSpot())
        val recyclerView = getRecyclerView()
        recyclerView.layoutManager = LinearLayoutManager(mActivity)
        adapter.into(recyclerView)
    }


    private fun getItemHotSpot() =
        Type<ItemHotSpotBinding>(R.layout.item_hot_spot)
            .onBind {
                // Debounced click opens the article in the share web view
                it.binding.root.clickDelay(500L) { _ ->
                    val item = it.binding.item
                    // The binding may have no item set, and a tap then does nothing.
                    if (item != null) {
                        ARouterLauncher.launcherShareWebView(
                            DynamicsAppSample.Builder().setUrl(item.articleUrl)
                                .setStyle(1).setRecordModel(item)
                                .setTitle("").builder(), 2
                        )
                    }
                }
            }


    override fun getListDataSuccess(dataList: List<*>) {

    }

    override fun onBundle(bundle: Bundle) {

    }

    override fun getListData() {
        // The second argument is true only while no rows have been loaded yet.
        hotSpotViewModel.getListArticle(mPage, mListData.isEmpty()).observe(this@HotSpotFragment, mListObserver)
    }

    override fun showEmptyUI(isShow: Boolean) {
        // Empty results on later pages never change the empty-state view.
        if (mPage == 1) {
            requireView().findViewById<LinearLayout>(R.id.ll_no_data)!!.visibility =
                if (isShow) View.VISIBLE else View.GONE
        }
    }

    override fun showLoadingUI(isShow: Boolean) {
        // Only the end of loading is handled, by closing the dialog and stopping the refresh
        // indicator; a request to show loading does nothing here.
        if (!isShow) {
            dismissLoadingDialog()
            finishRefresh()
        }
    }

}
