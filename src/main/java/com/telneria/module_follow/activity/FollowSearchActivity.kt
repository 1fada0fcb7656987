/*
 * Shows recommended users to follow, ten at a time, and switches to a keyword search of users when
 * the search box has text. Recommended results build up in mListData, and getDataList copies one
 * ten-item chunk of it into mList, the list the adapter displays. A search first saves the current
 * page and recommendation list in the view model's cache. Clearing the search, by back press or an
 * empty query, puts them back through searchKey("").
 */
package com.telneria.module_follow.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.draredex.baselibrary.framework.rxbinding.RxViewUtils
import com.telneria.common.base.activity.BaseListMVActivity
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.utils.StatusBarUtils
import com.telneria.common.utils.ToastUtils
import com.telneria.module_follow.R
import com.telneria.module_follow.adapter.FollowSearchClassAdapter
import com.telneria.module_follow.adapter.FollowSearchListAdapter
import com.telneria.module_follow.model.FollowSearchPageDataModel
import com.telneria.module_follow.viewmodel.FollowSearchViewModel
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jeremyliao.liveeventbus.LiveEventBus

import kotlinx.android.synthetic.main.follow_fragment_search.*

import kotlin.LazyThreadSafetyMode
import kotlin.math.ceil

import org.koin.androidx.viewmodel.ext.android.getViewModel

import com.telneria.core.ext.OtherWise
import com.telneria.core.ext.Success

class FollowSearchActivity : BaseListMVActivity<FollowSearchPageDataModel>() ,View.OnClickListener{

    /**
     * Created on first use with no locking, so it must only be read from the main thread.
     */
    private val mViewModel: FollowSearchViewModel by lazy(LazyThreadSafetyMode.NONE){
        getViewModel<FollowSearchViewModel>()
    }

    /**
     * Which ten-item chunk of mListData getDataList shows next; it wraps back to 0 after the last
     * chunk.
     */
    var index: Int = 0

    private var searchType = RECOMMEND_FOLLOW

    //关注列表数据
    private val mList = ObservableArrayList<FollowSearchPageDataModel>()


    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.follow_fragment_search
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        StatusBarUtils.setStatusBarMode(this, StatusBarUtils.StatusBarMode.DARK)

        // A "refresh_follow_list" event does not reload from the network; it only moves the
        // display to the next chunk of the data already loaded.
        LiveEventBus.get("refresh_follow_list",String::class.java).observe(this,object :Observer<String>{
            override fun onChanged(t: String) {
                getDataList()
            }
        })

        //输入内容时显示清除按钮
        RxViewUtils.textChanges(edt_search).subscribe {
            when{
                it.isNotEmpty() -> {
                    imv_clear.visibility = View.VISIBLE
                }
                else -> {
                    imv_clear.visibility = View.GONE
                    //输入为空时重置搜索类型
                    mViewModel.SEARCH_TYPE = 0
                }
            }
        }

        // A null event, as from a soft keyboard action, counts as ACTION_DOWN. Blank input is
        // ignored here, and returning false leaves the action unconsumed.
        edt_search.setOnEditorActionListener { _, actionId, event ->
            run {
                //ActionDown
                if ((event?.action ?: KeyEvent.ACTION_DOWN) == KeyEvent.ACTION_DOWN) {
                    when (actionId) {
                        EditorInfo.IME_ACTION_SEARCH,EditorInfo.IME_ACTION_UNSPECIFIED-> {
                            if (edt_search.text.toString().trim().isNotEmpty()) {
                                searchKey(edt_search.text.toString().trim())
                            }
                        }
                    }
                }
            }
            false
        }

        tv_home_search.setOnClickListener {
            // Unlike the keyboard action, this sends empty text too, which takes the screen back
            // to recommend mode.
            searchKey(edt_search.text.toString().trim())
        }
    }

    /**
     * An empty key restores recommend mode; any other key enters search mode and starts a search
     * request.
     */
    private fun searchKey(key:String){
        when(key){
            "" -> {
                searchType = RECOMMEND_FOLLOW
                getRefreshLayout().setEnableRefresh(true)
                getRefreshLayout().setEnableLoadMore(false)
                inc_classQuery.visibility = View.VISIBLE
                defaultSetting()
                // The saved page is read back only after defaultSetting(), and the cached
                // recommendations are then appended to mListData. The cache itself is kept for
                // later searches.
                mPage = mViewModel.cache_mPage
                //恢复缓存
                val cacheList: MutableList<FollowSearchPageDataModel>? = mViewModel.cacheList
                if (cacheList != null && cacheList.size > 0){
                    mListData.addAll(cacheList)
                }
            }
            else -> {
                searchType = SEARCH_FOLLOW
                getRefreshLayout().setEnableRefresh(false)
                getRefreshLayout().setEnableLoadMore(false)
                inc_classQuery.visibility = View.GONE
                follow_include_search_title.visibility = View.GONE
                // The recommendation list is copied into the cache only while the cache is empty.
                // This keeps the first saved list across repeated searches instead of storing
                // search results over it.
                mViewModel.cache_mPage = mPage
                val cacheList: MutableList<FollowSearchPageDataModel> = mViewModel.cacheList
                //若缓存为空，将数据存入
                if (cacheList.isNullOrEmpty() && mListData.isNotEmpty()){
                    cacheList.addAll(mListData)
                }
                defaultSetting()
                // The search box is non-empty here, so getListData takes the getSearchUsers
                // branch.
                getListData()
            }
        }
    }

    override fun initViewObserver() {
        getListData()
    }

    override fun onClick(view: View) {
        when (view){
            imv_clear -> {
                edt_search.setText("")
            }
            imv_back -> {
                onBackPressed()
            }
            tv_class_more,tv_more -> {
                ToastUtils.shortToast("敬请期待")
            }
        }
    }

    override fun onBackClick() {

    }

    override fun onBackPressed() {
        if (searchType == RECOMMEND_FOLLOW) {
            finish()
        }else {
            follow_include_search_title.visibility = View.VISIBLE
            ll_search_no_data.visibility = View.GONE
            // Clearing the text before searchKey makes the trimmed key empty, so recommend mode
            // and its cache come back. getDataList then fills mList with the next chunk.
            edt_search.setText("")
            searchKey(edt_search.text.toString().trim())
            getDataList()
        }
    }
    override fun initRecyclerView() {

        initClassifyFind()

        getRefreshLayout().setEnableLoadMore(false)
        getRefreshLayout().setEnableRefresh(true)

        FollowSearchListAdapter(
            this,
            getRecyclerView(),
            mViewModel,
            mList
        ).initAdapter()

    }


    //九宫格关注搜索
    private fun initClassifyFind(){
        // Shows the category entries from initClassifyFind in a three-column vertical grid.
        val layoutManager = GridLayoutManager(this, 3)
        layoutManager.orientation = GridLayoutManager.VERTICAL
        rcv_class.layoutManager = layoutManager
        val classAdapter = FollowSearchClassAdapter(mViewModel.initClassifyFindData())
        rcv_class.adapter = classAdapter
        classAdapter.setOnItemClickListener(OnItemClickListener { _, _, position ->
            Intent(this, FollowSortSearchActivity::class.java).apply {
                // The tapped grid position is the only data passed to the sort search screen.
                putExtra("searchPosition",position)
            }.run {
                startActivity(this)
            }
        })

    }



    override fun getListData() {
        val key = edt_search.text.toString()
        if (TextUtils.isEmpty(key)) {
            // Requests ten recommended users for page mPage. Page 1 replaces mListData and ends
            // the refresh, while later pages append and end the load-more.
            mViewModel.getRecommendSearchUser(mPage, 10, 0).observe(this, Observer {
                if (it.isNotEmpty()) {
                    Success(Unit)
                }else OtherWise

                mPage == 1 && it.isEmpty()

                when(mPage){
                    1 -> {
                        recommendLayout.visibility = if (it.isEmpty()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                        mListData.clear()
                        mListData.addAll(it)
                        mRefreshLayout.finishRefresh()
                    }
                    else -> {
                        mListData.addAll(it)
                        mRefreshLayout.finishLoadMore()
                    }
                }
                // The list passed here is the chunk getDataList just placed in mList.
                getListDataSuccess(getDataList())
            })
        } else {
            mViewModel.getSearchUsers(key, mPage, 10).observe(this, mListObserver)
        }

    }

    override fun getListDataSuccess(dataList: List<FollowSearchPageDataModel?>?) {
        // The no-data view appears only for an empty search result. An empty list in either mode
        // hides the recommendation layout.
        val isSearch = searchType == SEARCH_FOLLOW && dataList.isNullOrEmpty()
        recommendLayout.visibility = if (dataList.isNullOrEmpty()) View.GONE else View.VISIBLE
        ll_search_no_data.visibility = if (isSearch) View.VISIBLE else View.GONE
        // In recommend mode mList already holds the chunk from getDataList, so only search results
        // are copied in here, with null items dropped.
        if (searchType == SEARCH_FOLLOW) {
            mList.clear()
            mList.addAll(dataList.orEmpty().filterNotNull())
        }
    }

    private fun getDataList(): MutableList<FollowSearchPageDataModel> {
        mList.clear()
        // With 25 items, ceil(2.5) = 3 chunks. Index values 0, 1 and 2 show 10, 10 and 5 items,
        // and 3 wraps to 0. With no items, ceil(0) = 0 resets index and mList stays empty.
        if (index >= ceil(mListData.size.toDouble() /10)) {
            index = 0
        }
        val list = mListData.chunked(10)
        //数据为空时没有可显示的分组
        if (list.isNotEmpty()) {
            mList.addAll(list[index])
            index++
        }
        return mList
    }

    companion object{
        //是否为推荐关注页面
        private const val RECOMMEND_FOLLOW = 0
        //是否为搜索关注页面
        private const val SEARCH_FOLLOW = 1
    }
}
