/*
 * Shows one tab of reports as a paged list and keeps each row's like, comment and read state in
 * step with server responses and with events posted on RxBus. Requests go out through
 * ReportPresenter with a tag string, and the base fragment calls back onDataSuccessed,
 * onBusinessFailed or onRequestFailed with that tag, which picks the handler that runs. Refresh
 * and filter changes reset pageNumber to 1, load-more raises it, and a failed load-more lowers it
 * again. A like click first stores its row in the last* fields, because the success callback gets
 * no row and reads them to flip the flag and count.
 */
package com.telneria.xxf.mainFunctionModule.report.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.draredex.baselibrary.framework.recyclerView.SmartRecyclerView
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.dialog.BottomMoreListDialog
import com.telneria.xxf.dialog.listener.OnBottomMoreListDialogListener
import com.telneria.xxf.mainFunctionModule.event.ReportMyAndOthersItemEvent
import com.telneria.xxf.mainFunctionModule.report.adapter.ReportMyAndOthersAdapter
import com.telneria.xxf.mainFunctionModule.report.entry.ReportAppReportItem
import com.telneria.xxf.mainFunctionModule.report.presenter.ReportPresenter
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.RvBottomTwelveSpaceDecoration
import com.platform.h5.pulgin.bus.RxBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import io.reactivex.functions.Consumer

/**
 * Acts as its own refresh, load-more and row-child-click listener; initEventListener and
 * checkIsFullPage register this fragment for each.
 */
class ReportMyAndOthersItemFragment : BaseFunctionFragment(), OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    private var mReportMyAndOthersAdapter: ReportMyAndOthersAdapter? = null
    private var mReportPresenter: ReportPresenter = ReportPresenter()
    /**
     * onDataSuccessed and the failure handlers compare the response type to these with equals, so
     * each tag must differ from the others and from the like and read tags, or the first matching
     * branch takes the response.
     */
    private var mRefreshTag: String = "CREATE_IM_TYPE"
    private var mLoadMoreTag: String = "RELOADE_IM_TYPE"

    //CRM_REPORT_APP_REPORT_ACTION_LIKES
    private var mLoveTag: String = CRMApiUrl.CRM_REPORT_APP_REPORT_ACTION_LIKES

    //CRM_REPORT_APP_REPORT_ACTION_READ
    private var mReadTag: String = CRMApiUrl.CRM_REPORT_APP_REPORT_ACTION_READ

    //分页请求参数
    private var pageNumber = 1
    /**
     * Rows asked for per request; the same value goes with every refresh and load-more call.
     */
    private var pageSize = 20

    /**
     * Filters set by getData and sent again with every later refresh and load-more request.
     */
    private var mKeyword: String = ""
    private var mEndTime: String = ""

    private var mReportType: Int = 0
    private var mStartTime: String = ""
    private var mUrgencyLevel: Int = 0

    //传入参数 INTO
    private var intoType: Int = 1

    //获取被点赞的item 信息 用于更新
    private var lastPosition = -1
    /**
     * Snapshot of the row whose like request is in flight, read by onSuccessGood when the response
     * arrives; a second like click before the first returns overwrites it.
     */
    private var lastItemId = ""
    private var lastReportType: String = ""
    /**
     * True when likesFlag was 1 at click time, so it holds the state before the toggle.
     */
    private var lastIsGood = false

    /**
     * Taken from the adapter's empty view, which initView sets up; refreshData makes it visible
     * after every refresh.
     */
    private var llEmptyRoot: View? = null

    /**
     * Like events are checked before comment events, so an event with both set only changes likes.
     * The subscription goes to addDisposable.
     */
    override fun registerRxBus() {
        addDisposable(RxBus.getDefault().toObservable(ReportMyAndOthersItemEvent::class.java)
                .subscribe(Consumer<ReportMyAndOthersItemEvent> {
                    it?.let {
                        if (it.isLike) { //更新点赞
                            checkLikeCont(it.isLikeType, it.id)
                        } else if (it.isComment) {  //更新评论
                            addCommentCont(it.id)
                        }
                    }
                }
                ))
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_common_list_item
    }

    override fun initView(savedInstanceState: Bundle?) {
        setSwipeBackEnable(false)
        val bundle: Bundle? = arguments
        // Missing arguments or a missing "INTO" key give 0, not the field's default of 1, and the
        // adapter is built with that value.
        intoType = bundle?.getInt("INTO", 0) ?: 0
        mReportMyAndOthersAdapter = ReportMyAndOthersAdapter(intoType)
        view!!.findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        view!!.findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView.layoutManager = LinearLayoutManager(context)
        view!!.findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView.addItemDecoration(RvBottomTwelveSpaceDecoration())
        view!!.findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView.adapter = mReportMyAndOthersAdapter
        // The empty layout set here is where initEventListener later looks up llEmptyRoot.
        mReportMyAndOthersAdapter?.setEmptyView(R.layout.crm_common_function_empty_layout, view!!.findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView)
        mReportMyAndOthersAdapter?.setEnableLoadMore(true)
        checkIsFullPage()
    }


    override fun initEventListener() {
        view!!.findViewById<SmartRecyclerView>(R.id.smartRecyclerView).setOnRefreshListener(this)
        mReportMyAndOthersAdapter?.onItemChildClickListener = this
        mReportMyAndOthersAdapter?.setOnLoadMoreListener(this, view!!.findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView)
        llEmptyRoot = mReportMyAndOthersAdapter?.emptyView?.findViewById<View>(R.id.ll_empty_root)
    }

    override fun initPresenter() {
        addPresenter(mReportPresenter)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun isSpaceStatusHeight(): Boolean {
        return false
    }

    override fun onClick(view: View, id: Int) {

    }

    private fun checkIsFullPage() {
        mReportMyAndOthersAdapter?.setOnLoadMoreListener(this, view!!.findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView)
    }

    /**
     * Always requests page 1 under the refresh tag and resets pageNumber, so the next load-more
     * asks for page 2.
     */
    private fun upListData() {
        pageNumber = 1
        mReportPresenter.getReportAppReport(mRefreshTag, intoType, mKeyword, mEndTime, 1, pageSize, mReportType, mStartTime, mUrgencyLevel)
    }

    /**
     * Keeps whatever intoType is held now, from the arguments or from an earlier six-argument
     * call.
     */
    fun getData(endTime: String, startTime: String, reportType: Int, urgencyLevel: Int, keyword: String) {
        getData(endTime, startTime, reportType, urgencyLevel, keyword, this.intoType)
    }

    /**
     * Stores every filter and then reloads from page 1; the new values also ride on later
     * load-more requests.
     */
    fun getData(endTime: String, startTime: String, reportType: Int, urgencyLevel: Int, keyword: String, into: Int) {
        mKeyword = keyword
        mEndTime = endTime
        mStartTime = startTime
        mReportType = reportType
        mUrgencyLevel = urgencyLevel
        intoType = into
        upListData()
    }

    private fun refreshData(data: Any?) {
        // A response of another type casts to null, so setNewData then receives a null list.
        val bean: ReportAppReportItem.Bean? = data as? ReportAppReportItem.Bean
        val list = bean?.data
        mReportMyAndOthersAdapter?.setNewData(list)
        llEmptyRoot?.visibility = View.VISIBLE
    }

    /**
     * Only an empty or missing page ends load-more; a short page is still appended and another
     * load-more may follow. Example: with pageSize 20, a page of 7 rows is added, and the next
     * page of 0 rows calls loadMoreEnd.
     */
    private fun loadMoreData(data: Any?) {
        val bean: ReportAppReportItem.Bean? = data as? ReportAppReportItem.Bean
        val list = bean?.data
        if (list == null || list.isEmpty()) {
            setLoadMoreEnd()
        } else {
            list.forEach {
                mReportMyAndOthersAdapter?.addData(it)
            }
        }
    }

    private fun setLoadMoreEnd() {
        mReportMyAndOthersAdapter?.loadMoreEnd()
    }

    /**
     * Position -1 is ignored. For a row with an empty reportId no request goes out, but
     * lastPosition and the other snapshot fields are already updated.
     */
    private fun onLoveClick(position: Int) {
        if (position <= -1) return
        lastPosition = position
        lastItemId = mReportMyAndOthersAdapter?.data?.get(position)?.reportId.orEmpty()
        lastIsGood = mReportMyAndOthersAdapter?.data?.get(position)?.likesFlag == 1
        lastReportType = mReportMyAndOthersAdapter?.data?.get(position)?.reportType.orEmpty()
        if (lastItemId.isEmpty()) return
        mReportPresenter.getReportAppReportActionLike(intoType, mLoveTag, lastIsGood, lastItemId, lastReportType)
    }

    /**
     * Toggles from the snapshot, not the current row: lastIsGood true with likesCount 5 gives flag
     * 0 and count 4; false with 5 gives flag 1 and count 6.
     */
    private fun onSuccessGood() {
        val isGood = !lastIsGood
        if (lastPosition <= -1) return
        var likesCount = mReportMyAndOthersAdapter?.data?.get(lastPosition)?.likesCount ?: 0
        if (isGood) {
            likesCount += 1
        } else {
            likesCount -= 1
        }
        val likeType = if (isGood) 1 else 0
        mReportMyAndOthersAdapter?.data?.get(lastPosition)?.likesFlag = likeType
        mReportMyAndOthersAdapter?.data?.get(lastPosition)?.likesCount = likesCount
        mReportMyAndOthersAdapter?.notifyItemChanged(lastPosition)
    }

    /**
     * The row is marked read and redrawn before any request, so it shows as read even when the
     * server call is skipped or fails. The read action is sent only when intoType is not 0, and
     * the detail screen opens only when the parent is ReportMyAndOthersFragment.
     */
    private fun onReadClick(position: Int) {
        if (position <= -1) return
        mReportMyAndOthersAdapter?.data?.get(position)?.readFlag = 1
        lastItemId = mReportMyAndOthersAdapter?.data?.get(position)?.reportId.orEmpty()
        lastReportType = mReportMyAndOthersAdapter?.data?.get(position)?.reportType.orEmpty()
        mReportMyAndOthersAdapter?.notifyItemChanged(position)
        if (lastItemId.isEmpty()) return
        if (intoType != 0) {
            //更新点击数
            mReportPresenter.getReportAppReportActionRead(mReadTag, lastItemId, lastReportType)
        }

        //进入详情
        if (parentFragment is ReportMyAndOthersFragment) {
            (parentFragment as? ReportMyAndOthersFragment)?.start(ReportDetailsFragment.newInstance(intoType, lastItemId, lastReportType))
        }
    }

    /**
     * 设置所有为已读
     */
    fun setReadTypeClick() {
        // Marks every loaded row as read locally only; no request is sent.
        mReportMyAndOthersAdapter?.data?.forEach {
            it.readFlag = 1
        }
        mReportMyAndOthersAdapter?.notifyDataSetChanged()
    }

    private fun onSuccessedRead() {

    }

    /**
     * The dialog is built on the first call with that list and then reused, so lists passed on
     * later calls are not used; its item click does nothing.
     */
    private var mBottomMoreListDialog: BottomMoreListDialog? = null
    private fun showBottomMoreListDialog(mData: ArrayList<String>) {
        if (mBottomMoreListDialog == null) {
            mBottomMoreListDialog = BottomMoreListDialog.newInstance(context)?.setOnBottomMoreDialogListener(context, mData, object : OnBottomMoreListDialogListener {
                override fun onItemClick(string: String) {
                }

            })
        }
        if (mBottomMoreListDialog != null)
            mBottomMoreListDialog?.showDialog()
    }

    /**
     * Sets the flag from the event instead of toggling it, and touches only the first row whose
     * reportId matches. An unlike is clamped: count 0 goes to -1 and then back to 0. When no row
     * matches, nothing changes.
     */
    private fun checkLikeCont(isLike: Boolean, s: String) {
        mReportMyAndOthersAdapter?.data?.forEach {
            if (it.reportId == s) {
                val likeType = it.likesFlag
                var likeCont = it.likesCount
                if (isLike) { //点赞
                    likeCont += 1
                    it.likesFlag = 1
                } else {
                    likeCont -= 1
                    if (likeCont < 0) {
                        likeCont = 0
                    }
                    it.likesFlag = 0
                }
                it.likesCount = likeCont
                mReportMyAndOthersAdapter?.notifyDataSetChanged()
                return
            }
        }
    }

    /**
     * Adds one to commentCount of the first row with a matching reportId and stops there.
     */
    private fun addCommentCont(s: String) {
        mReportMyAndOthersAdapter?.data?.forEach {
            if (it.reportId == s) {
                var i = it.commentCount
                i += 1
                it.commentCount = i
                mReportMyAndOthersAdapter?.notifyDataSetChanged()
                return
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // ll_root opens the detail screen and marks the row read, iv_more opens the options
        // dialog, and ll_love sends a like or unlike.
        when (view.id) {
            R.id.ll_root -> { //点击进入详情
                onReadClick(position)

            }
            R.id.iv_more -> {
                val mData = CRMDataUtils.getReportMyAndOthersMoreList()
                showBottomMoreListDialog(mData)
            }
            R.id.ll_love -> {
                onLoveClick(position)
            }
        }
    }

    override fun showLoadingDialog() {
    }

    override fun onDataSuccessed(type: String?, data: Any?) {
        // A refresh result scrolls to the top, stops the pull-to-refresh animation, replaces the
        // list and registers load-more again.
        if (type.equals(mRefreshTag)) {
            view!!.findViewById<SmartRecyclerView>(R.id.smartRecyclerView)?.run {
                recyclerView?.run {
                    scrollToPosition(0)
                }
            }
            view!!.findViewById<SmartRecyclerView>(R.id.smartRecyclerView).finishRefresh()
            refreshData(data)
            checkIsFullPage()
        } else if (type.equals(mLoadMoreTag)) {
            // The pending load-more state is completed before the new rows are appended.
            mReportMyAndOthersAdapter?.loadMoreComplete()
            loadMoreData(data)
        } else if (type.equals(mLoveTag)) { //点赞
            onSuccessGood()
        } else if (type.equals(mReadTag)) { //阅读
            onSuccessedRead()
        }
    }

    override fun onBusinessFailed(type: String?, code: Int, message: String?) {
        super.onBusinessFailed(type, code, message)
        // A refresh failure only stops the refresh animation; the old rows stay. A load-more
        // failure lowers pageNumber so that the retry asks for the same page, e.g. page 3 fails
        // and the next attempt asks for page 3 again.
        if (type.equals(mRefreshTag)) {
            view!!.findViewById<SmartRecyclerView>(R.id.smartRecyclerView).finishRefresh()
        } else if (type.equals(mLoadMoreTag)) {
            if (pageNumber > 1) pageNumber--
            mReportMyAndOthersAdapter?.loadMoreComplete()
        }
    }

    override fun onRequestFailed(type: String?, commonException: CommonException?) {
        super.onRequestFailed(type, commonException)
        if (type.equals(mRefreshTag)) {
            view!!.findViewById<SmartRecyclerView>(R.id.smartRecyclerView).finishRefresh()
        } else if (type.equals(mLoadMoreTag)) {
            // Unlike a business failure, a request failure marks the load-more as failed rather
            // than complete.
            if (pageNumber > 1) pageNumber--
            mReportMyAndOthersAdapter?.loadMoreFail()
        }
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        upListData()
    }

    /**
     * The page number is incremented before the request. A failed load-more rolls it back.
     */
    override fun onLoadMoreRequested() {
        pageNumber++
        mReportPresenter.getReportAppReport(mLoadMoreTag, intoType, mKeyword, mEndTime, pageNumber, pageSize, mReportType, mStartTime, mUrgencyLevel)
    }

    companion object {
        /**
         * Passes intoType under "INTO", the key initView reads back.
         */
        fun newInstance(intoType: Int): ReportMyAndOthersItemFragment {
            val mfragment = ReportMyAndOthersItemFragment()
            val bundle = Bundle()
            bundle.putInt("INTO", intoType)
            mfragment.arguments = bundle
            return mfragment
        }
    }
}
