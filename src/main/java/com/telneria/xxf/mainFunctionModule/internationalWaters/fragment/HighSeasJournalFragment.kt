/*
 * Shows a refreshable, paged list of journal entries and hands all loading and filtering logic to
 * HighSeasJournalPresenter, which answers through the HighSeasJournalContract.View methods here.
 * initView reads the "ID" argument and wires the recycler view with the adapter, the item
 * decoration and an empty view; the first fetch starts in initAnimationEndData. Pull-to-refresh
 * and load-more call the presenter, network callbacks are forwarded to it, and it pushes results
 * back through refreshListData, loadMoreListData and the paging methods. The filter button opens a
 * screen fragment with request code 1, and its result goes to the presenter through upListData.
 */
package com.telneria.xxf.mainFunctionModule.internationalWaters.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.draredex.baselibrary.framework.recyclerView.SmartRecyclerView
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.mainFunctionModule.internationalWaters.adapter.HighSeasJournalAdapter
import com.telneria.xxf.mainFunctionModule.internationalWaters.contract.HighSeasJournalContract
import com.telneria.xxf.mainFunctionModule.internationalWaters.entry.HighSeasJournalEntity
import com.telneria.xxf.mainFunctionModule.internationalWaters.presenter.HighSeasJournalPresenter
import com.telneria.xxf.mainFunctionModule.view.HighSeasJournalDeraction
import com.telneria.xxf.views.EasyToolBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import java.util.ArrayList

class HighSeasJournalFragment : BaseFunctionFragment(), HighSeasJournalContract.View, OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener {

    private var llEmptyRoot : View? = null

    /**
     * Registered in initPresenter; it issues the requests and drives the View callbacks below.
     */
    private var mPresenter: HighSeasJournalPresenter = HighSeasJournalPresenter()
    private var mAdapter: HighSeasJournalAdapter = HighSeasJournalAdapter()

    /**
     * A single decoration instance, so the flags set by notAPage and setDeractionEmptyItemType
     * affect how the whole list is drawn.
     */
    private val mtHighSeasJournalDeraction : HighSeasJournalDeraction = HighSeasJournalDeraction()

    /**
     * Taken from the "ID" argument in initView and read back by the presenter through getMId; it
     * stays "" when no id was passed.
     */
    private var mId = ""

    override fun initPresenter() {
        addPresenter(mPresenter)
    }


    companion object{

        /**
         * The id is stored under "ID", the same key initView reads, so the two keys must stay
         * equal.
         */
        fun  newInstance(id: String = ""): HighSeasJournalFragment  {
            val fragment = HighSeasJournalFragment()
            val args = Bundle()
            args.putString("ID",id)
            fragment.setArguments(args)
            return fragment
        }

    }



    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_high_seas_journal
    }

    override fun initView(savedInstanceState: Bundle?) {
        val id = arguments?.getString("ID")
        // A missing argument becomes "", so mId is never null.
        mId = id ?:""
        val smartRecyclerView = requireView().findViewById(R.id.smartRecyclerView) as SmartRecyclerView
        smartRecyclerView.getRecyclerView()?.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        smartRecyclerView.getRecyclerView()?.layoutManager = LinearLayoutManager(context)
        smartRecyclerView.getRecyclerView()?.adapter = mAdapter
        smartRecyclerView.getRecyclerView().addItemDecoration(mtHighSeasJournalDeraction)
        // initEventListener looks up ll_empty_root inside this empty view, so it finds that view
        // only after the empty view has been set here.
        mAdapter.setEmptyView(R.layout.crm_common_list_empty_layout,smartRecyclerView.getRecyclerView() as ViewGroup)
        mAdapter.setEnableLoadMore(true)
        // Turns load-more off when the current items do not fill the screen, so load-more is not
        // triggered on a short list.
        checkIsFullPage()
    }

    /**
     * The first request waits until the enter animation has ended instead of running in initView.
     */
    override fun initAnimationEndData() {
        mPresenter.getHighSeasJournal()
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back, R.id.tv_reset)
        (requireView().findViewById(R.id.smartRecyclerView) as SmartRecyclerView).setOnRefreshListener(this)

        // Scrolling to the end of this recycler view calls onLoadMoreRequested, which asks the
        // presenter for the next page.
        mAdapter?.setOnLoadMoreListener(this, (requireView().findViewById(R.id.smartRecyclerView) as SmartRecyclerView).getRecyclerView())

        // Cached so that showLlEmptyRoot can reveal it later; it stays null if the empty layout
        // has no view with that id.
        llEmptyRoot =  mAdapter.getEmptyView()?.findViewById(R.id.ll_empty_root)
    }

    override fun checkIsFullPage() {
        mAdapter?.disableLoadMoreIfNotFullPage((requireView().findViewById(R.id.smartRecyclerView) as SmartRecyclerView).getRecyclerView())
    }

    override fun refreshListData(mutableList: ArrayList<HighSeasJournalEntity>?) {
        // Replaces the whole list, which is what a refresh or a new filter needs.
        mAdapter?.setNewData(mutableList)
    }

    override fun loadMoreListData(mutableList: ArrayList<HighSeasJournalEntity>?) {
        // Appends each item to the end of the list; a null list adds nothing.
        mutableList?.forEach {
            mAdapter.addData(it)
        }
    }

    override fun srvScrollToPosition() {
        (requireView().findViewById(R.id.smartRecyclerView) as SmartRecyclerView?)?.recyclerView?.scrollToPosition(0)
    }

    override fun srvFinishRefresh() {
        (requireView().findViewById(R.id.smartRecyclerView) as SmartRecyclerView).finishRefresh()
    }

    override fun loadMoreComplete() {
        mAdapter?.loadMoreComplete()
    }

    override fun loadMoreEnd() {
        mAdapter?.loadMoreEnd()
    }

    override fun notAPage(notAPage: Boolean) {
        mtHighSeasJournalDeraction?.setNotAPage(notAPage)
    }

    override fun showLlEmptyRoot() {
        llEmptyRoot?.visibility = View.VISIBLE
    }

    override fun setDeractionEmptyItemType(emptyItemType: Boolean) {
        mtHighSeasJournalDeraction.setEmptyItemType(emptyItemType)
    }

    override fun showToolbarRightImageView() {

        var toolbar: EasyToolBar  = requireView().findViewById(R.id.crm_toolbar) as EasyToolBar

        toolbar.rightImageView.visibility = View.VISIBLE

    }

    override fun onClick(view: View, clickId: Int) {
        when (clickId) {
            R.id.tv_reset -> {
                // Passes the presenter's current user, name and operation selection to the filter
                // screen; request code 1 is the code that onFragmentResult checks.
                startForResult(HighSeasJournalScreenFragment.newInstance(
                    mPresenter.getUserIds(), mPresenter.getUserIdsName(), mPresenter.getOperationType()), 1)
            }
        }
    }

    /**
     * The string b identifies the request and is passed through unchanged so the presenter can
     * tell which call answered.
     */
    override fun onDataSuccessed(b: String?, t: Any?) {
        mPresenter.onDataSuccess(b, t)
    }

    override fun onBusinessFailed(b: String?, code: Int, message: String?) {
        // The base handling runs first, then the presenter updates the list state.
        super.onBusinessFailed(b, code, message)
        mPresenter.onBusinessFailed(b, code, message)
    }

    override fun onRequestFailed(b: String?, requestException: CommonException?) {
        super.onRequestFailed(b, requestException)
        mPresenter.onRequestFailed(b, requestException)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter.getHighSeasJournal()
    }

    override fun onLoadMoreRequested() {
        mPresenter.getMoreHighSeasJournal()
    }

    override fun getMId(): String {
        return mId
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)

        // Only an OK result from request code 1 that carries data is handled; every other result
        // is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && data != null) {

            val type = data.getString("TYPE")
            val jsonToken = data.getString("JSON_STRING")
            val id = data.getString("ID")

            // Any of the three values can be null if the filter screen did not put it in the
            // bundle.
            mPresenter.upListData(id, jsonToken, type)

        }

    }

}
