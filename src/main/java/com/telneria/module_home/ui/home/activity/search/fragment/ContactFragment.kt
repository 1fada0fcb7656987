/*
 * Shows contact search results for one search tab: a paged result list plus a separate contacts
 * card filled from the view model's contactsList. Keyword events arrive on the "search_keyword"
 * bus, and only those for position 1 clear the list, store the keyword in arguments, reset mPage
 * to 1 and call onSearch. onSearch copies the keyword into SearchViewModel and subscribes
 * mListObserver to contactsSearch for the current page. An empty keyword hides the result list and
 * shows the default panel instead.
 */
package com.telneria.module_home.ui.home.activity.search.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telneria.common.base.fragment.BaseListMVFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.module_home.BR
import com.telneria.module_home.R
import com.telneria.module_home.model.SearchDataModel
import com.telneria.module_home.model.SearchEventModel
import com.telneria.module_home.ui.home.activity.search.view.SearchCardContactsView
import com.telneria.module_home.ui.home.view.SearchCardContact
import com.telneria.module_home.ui.home.view.SearchCardNoMore
import com.telneria.module_home.ui.home.view.SearchCardSegmentTitle
import com.telneria.module_home.viewmodels.SearchViewModel
import com.github.nitrico.lastadapter.AbsType
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.TypeHandler
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import org.koin.androidx.viewmodel.ext.android.viewModel

class ContactFragment : BaseListMVFragment() {

    /**
     * Stays null until contactsList first emits a non-empty list.
     */
    var contactsView: SearchCardContactsView? = null

    private val searchViewModel: SearchViewModel by viewModel()

    override fun getLayoutRes(): Int = R.layout.search_fragment_contact

    override fun getViewModel(): BaseViewModel {
        return searchViewModel
    }

    override fun initView() {
        super.initView()

        // Observed with the fragment's own lifecycle, not the view's, so onSearchMain reaches
        // views only through nullable view lookups.
        LiveEventBus.get("search_keyword", SearchEventModel::class.java).observe(this, Observer {
            onSearchMain(it)
        })
    }

    override fun initData() {
        // This observer is tied to this fragment's view. Each non-empty emission builds a new
        // SearchCardContactsView, and an empty list changes nothing.
        searchViewModel.contactsList.observe(viewLifecycleOwner, Observer {
            if (it.isNotEmpty()) {
                view?.findViewById<TextView>(R.id.tv_label_contacts)?.visibility = View.VISIBLE
                view?.findViewById<RecyclerView>(R.id.rv_contacts)?.visibility = View.VISIBLE
                contactsView = SearchCardContactsView().apply {
                    initView(mActivity, it, requireView().findViewById(R.id.rv_contacts))
                }
            }
        })
        // The load is posted to rv_contacts, so it runs only when that view exists and only after
        // its queued layout work.
        view?.findViewById<RecyclerView>(R.id.rv_contacts)?.post {
            searchViewModel.initContactsListData()
        }
    }

    override fun initRecyclerView() {
        // Every entry in mListData must be a SearchDataModel, because the cast throws otherwise.
        LastAdapter(mListData, BR.item).handler(object : TypeHandler {
            override fun getItemType(item: Any, position: Int): AbsType<*> {
                // Type comes from shopCardType: -1 and 4 are fixed cards, any other value is a
                // contact card. For example, type 2 with isFromCommonContact true gets the common
                // contact card.
                return when ((mListData[position] as SearchDataModel).shopCardType) {
                    -1 -> {
                        // 分段标题
                        SearchCardSegmentTitle().getSegmentTitle()
                    }
                    4 -> {
                        // 无更多
                        SearchCardNoMore().getNoMore()
                    }
                    else -> {
                        if ((mListData[position] as SearchDataModel).isFromCommonContact) {
                            SearchCardContact().getCommonContactCard(searchViewModel)
                        } else {
                            SearchCardContact().getContactCard(searchViewModel)
                        }
                    }
                }
            }
        }).into(recyclerView.also {
            it.layoutManager = LinearLayoutManager(it.context)
        })
    }

    override fun getListData() {
        // Searches only when arguments hold a non-empty keyword, which newInstance or onSearchMain
        // put there.
        arguments?.getString(KEYWORD)?.let {
            if (!it.isNullOrEmpty())
            onSearch(it)
        }
    }

    private fun onSearchMain(model: SearchEventModel?) {
        // Events for other positions are ignored, so other tabs' keywords never reach this list.
        if (model == null || model.position != 1) {
            return
        }
        mListData.clear()
        view?.findViewById<View?>(R.id.empty_layout)?.visibility = View.GONE
        if (model.keyword.isNotEmpty()) {
            view?.findViewById<NestedScrollView?>(R.id.nsv_default_panel)?.visibility = View.GONE
            view?.findViewById<SmartRefreshLayout?>(R.id.mRefreshLayout)?.visibility = View.VISIBLE
            // Replacing arguments lets getListData search the new keyword again later.
            arguments = Bundle().apply {
                putString(KEYWORD, model.keyword)
                putInt(POSITION, model.position)
            }
            // A new keyword always starts from the first page.
            mPage = 1
            onSearch(model.keyword)
        } else {
            view?.findViewById<NestedScrollView?>(R.id.nsv_default_panel)?.visibility = View.VISIBLE
            view?.findViewById<SmartRefreshLayout?>(R.id.mRefreshLayout)?.visibility = View.GONE
        }
    }

    private fun onSearch(keyword: String) {
        searchViewModel.keyword = keyword
        searchViewModel.position = 1
        // The full-screen loading state is shown only for page 1 when the refresh layout shows no
        // indicator of its own. For example, a pull-to-refresh with isRefreshing true skips it.
        if (mPage == 1 && !refreshLayout.isRefreshing && !refreshLayout.isLoading) {
            refreshLayout.resetNoMoreData()
            showLoadingUI(true)
        }
        // Each call subscribes mListObserver to the LiveData that contactsSearch returns, tied to
        // the fragment's lifecycle.
        searchViewModel.contactsSearch(keyword, mPage).observe(this, mListObserver)
    }

    override fun getListDataSuccess(dataList: List<*>) {
        view?.findViewById<NestedScrollView?>(R.id.nsv_default_panel)?.visibility = View.GONE
        view?.findViewById<SmartRefreshLayout?>(R.id.mRefreshLayout)?.visibility = View.VISIBLE
        // A page of 7 items stops further load-more, while a page of 12 keeps it enabled.
        if (dataList.size < 12) {
            //数据不满一屏控制
            refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            refreshLayout.finishLoadMore()
        }
    }

    override fun showEmptyUI(isShow: Boolean) {
        // Empty state is toggled only on the first page, so an empty later page leaves earlier
        // results on screen.
        if (mPage == 1) {
            view?.findViewById<View?>(R.id.empty_layout)?.visibility =
                if (isShow) View.VISIBLE else View.GONE
        }
    }

    override fun onBundle(bundle: Bundle) {

    }

    companion object {
        private const val KEYWORD = "keyword"
        private const val POSITION = "position"

        /**
         * Builds the fragment with its keyword and position already in arguments, so getListData
         * can search once it is called.
         */
        fun newInstance(keyword: String, position: Int) = ContactFragment().apply {
            arguments = Bundle().apply {
                putString(KEYWORD, keyword)
                putInt(POSITION, position)
            }
        }
    }
}
