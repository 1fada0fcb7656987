/*
 * Shows a paged list of notifications for one message type code and refreshes their read state.
 * Pull-to-refresh asks MsgControlPresent for page 1 under the tag Create_Collect_type, and
 * load-more asks for mCurrentNextPageNum under Reloade_Collect_type. The success and failure
 * callbacks switch on that tag to either end the refresh or settle the adapter's load-more state.
 * Tapping an unread item asks the presenter to mark it read, and the result goes out over RxBus as
 * a MsgReadedEvent, which every subscribed instance, this one included, uses to update item
 * status. The fragment must be built through newInstance, because initView and initData read its
 * arguments with !!.
 */
package com.telneria.xxf.mainTab.notice

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draredex.baselibrary.framework.recyclerView.SmartRecyclerView
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.uPush.BadgerUtils
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.mainTab.notice.adapter.MsgContentAdapter
import com.telneria.xxf.mainTab.notice.entry.MsgContentData
import com.telneria.xxf.mainTab.notice.entry.MsgReadedEvent
import com.telneria.xxf.mainTab.notice.present.MsgControlPresent
import com.telneria.xxf.mainTab.utils.CRMFunctionUtils
import com.telneria.xxf.views.EasyToolBar
import com.platform.h5.pulgin.bus.RxBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MsgContentFragment : BaseMainFragment(), OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    private lateinit var mMsgControlPresent: MsgControlPresent
    private lateinit var mContentRecyclerview: RecyclerView
    /**
     * Starts as AllTypeCode and is replaced in initData by the code passed to newInstance.
     */
    private var mMsgTypeCode = AllTypeCode

    /**
     * Decides several things: whether the first load runs in initLazyData or after the enter
     * animation, whether swipe-back is on, which fragment navigates on a tap, and whether
     * onDestroy posts event 102.
     */
    private var mMsgCanSwipeBack = false
    /**
     * Page number for the next load-more. A refresh resets it to 2 and each successful load-more
     * adds one. Failures leave it unchanged, so a retry asks for the same page again.
     */
    private var mCurrentNextPageNum = 1

    private lateinit var mMsgContentAdapter: MsgContentAdapter

    /**
     * Event 101 marks every row read and 103 marks the row whose id the event carries. Other
     * codes, such as the 102 posted in onDestroy, are ignored here.
     */
    override fun registerRxBus() {
        addDisposable(
            RxBus.getDefault().toObservable(
                MsgReadedEvent::class.java
            ).subscribe { event: MsgReadedEvent ->
                when(event.msgReadedtype){
                    101->{ onRefreshAllReaded() }
                    103->{ onRefreshSingleReaded(event.msgSingleID) }
                }
            })
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_msg_content
    }

    override fun initPresenter() {
        mMsgControlPresent = MsgControlPresent().also {
            addPresenter(it)
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        // Throws if the fragment was created without arguments.
        mMsgCanSwipeBack = arguments!!.getBoolean(MsgCanSwipeBack_Key, false)
        // Swipe-back is enabled only when it was requested and this fragment is not the root of
        // its stack.
        setSwipeBackEnable(mMsgCanSwipeBack && !supportDelegate.mIsRootFragment)
        val msgTitle = arguments!!.getString(MsgTitleType_Key)
        // newInstance defaults the title to an empty string, which keeps the toolbar hidden.
        if (!msgTitle.isNullOrEmpty()) {
            val toolBar = findViewById<EasyToolBar>(R.id.crm_toolbar)!!
            toolBar.titleView.text = msgTitle
            toolBar.visibility = View.VISIBLE
        }
        requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView)
            .setOnRefreshListener(this)
        mContentRecyclerview =
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView
        mContentRecyclerview.layoutManager = LinearLayoutManager(activity)
        mMsgContentAdapter = MsgContentAdapter()
        mContentRecyclerview.adapter = mMsgContentAdapter
        // The empty layout shows whenever the adapter holds no rows, for example after a refresh
        // that returns nothing.
        mMsgContentAdapter.setEmptyView(R.layout.crm_common_empty_layout, mContentRecyclerview)
        mMsgContentAdapter.setEnableLoadMore(true)
        mMsgContentAdapter.setOnLoadMoreListener(this, mContentRecyclerview)
        mMsgContentAdapter.setOnItemChildClickListener(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // newInstance always stores this key, so the AllTypeCode default applies only to fragments
        // built another way.
        mMsgTypeCode = arguments!!.getString(MsgType_Key, mMsgTypeCode)
    }

    override fun initLazyData(savedInstanceState: Bundle?) {
        // An embedded list loads as soon as it becomes visible. A swipe-back page waits for
        // initAnimationEndData so the request does not run during the enter animation.
        if (!mMsgCanSwipeBack) onRefresh(requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView))
    }

    override fun initAnimationEndData() {
        if (mMsgCanSwipeBack) onRefresh(requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView))
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A refresh always asks for page 1, whatever load-more reached.
        mMsgControlPresent.getNotifyList(Create_Collect_type, mMsgTypeCode, 1)
    }

    override fun onLoadMoreRequested() {
        mMsgControlPresent.getNotifyList(
            Reloade_Collect_type, mMsgTypeCode,
            mCurrentNextPageNum
        )
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back)
    }

    override fun onClick(v: View, state: Int) {}
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        when (view.id) {
            R.id.lly_item_contener -> {
                val contentItem = mMsgContentAdapter.getItem(position)!!
                // System-type items (code "4") open no detail screen but are still marked read
                // below.
                if (SystemTypeCode != contentItem.systemCode) {
                    // An embedded, non-root list navigates from its parent fragment. If there is
                    // no parent, nothing opens.
                    if (!mMsgCanSwipeBack && !supportDelegate.mIsRootFragment) {
                        val parentFragment = getPreParentFragment()
                        if (parentFragment != null) {
                            CRMFunctionUtils.gotoHomeFuncDetail(
                                parentFragment,
                                contentItem.systemCode,
                                contentItem.directUri,
                                true
                            )
                        }
                    } else {
                        CRMFunctionUtils.gotoHomeFuncDetail(
                            this,
                            contentItem.systemCode,
                            contentItem.directUri,
                            true
                        )
                    }
                }
                // Only status 0 triggers a request, so tapping an item that is already read sends
                // nothing.
                if (contentItem.status == unReadstatusType) mMsgControlPresent.setRead(
                    contentItem.notifyId
                )
            }
            else -> {
            }
        }
    }

    override fun onBusinessFailed(tag: String, code: Int, message: String?) {
        super.onBusinessFailed(tag, code, message)
        // The tag tells which UI state to release: the refresh spinner or the load-more footer.
        if (tag == Create_Collect_type) {
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).finishRefresh()
        } else if (tag == Reloade_Collect_type) {
            mMsgContentAdapter.loadMoreFail()
        }
    }

    override fun onRequestFailed(tag: String, exception: CommonException?) {
        super.onRequestFailed(tag, exception)
        if (tag == Create_Collect_type) {
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).finishRefresh()
        } else if (tag == Reloade_Collect_type) {
            mMsgContentAdapter.loadMoreFail()
        }
    }

    override fun onDataSuccessed(tag: String?, data: Any?) {
        if (tag == Create_Collect_type) {
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).finishRefresh()
            refreshDatas(data)
        } else if (tag == Reloade_Collect_type) {
            mMsgContentAdapter.loadMoreComplete()
            loadMoreDatas(data)
        } else if (tag == CRMApiUrl.CRM_NOTIFY_SETREAD) {
            if (data != null) {
                RxBus.getDefault()
                    .post(MsgReadedEvent(103, data.toString()))
            }
            BadgerUtils.updataCRMCount(-1)
        }
    }

    private fun refreshDatas(data: Any?) {
        // Page 1 has just arrived, so the next load-more must ask for page 2.
        mCurrentNextPageNum = 2
        // The list is cleared first, so an empty or null response leaves no rows, and the notify
        // below then shows the empty view.
        mMsgContentAdapter.data.clear()
        val msgContentData = data as MsgContentData?
        if (msgContentData != null && msgContentData.notifyListVOList != null &&
            msgContentData.notifyListVOList!!.data != null && msgContentData.notifyListVOList!!.data!!
                .isNotEmpty()
        ) {
            mMsgContentAdapter.setNewData(msgContentData.notifyListVOList!!.data)
            // fewer than a full page of 20 means there is nothing more to load
            if (mMsgContentAdapter.data.size < 20) {
                mMsgContentAdapter.loadMoreEnd(false)
            }
            return
        }
        mMsgContentAdapter.notifyDataSetChanged()
    }

    private fun loadMoreDatas(data: Any?) {
        // The counter advances before the response is checked, so an empty page still moves it on.
        mCurrentNextPageNum++
        var showNoMore = false
        val msgContentData = data as MsgContentData?
        if (msgContentData != null && msgContentData.notifyListVOList != null &&
            msgContentData.notifyListVOList!!.data != null && msgContentData.notifyListVOList!!.data!!
                .isNotEmpty()
        ) {
            mMsgContentAdapter.addData(msgContentData.notifyListVOList!!.data)
            // Example: a page of 13 rows is taken as the last page and the footer switches to its
            // no-more state.
            if (msgContentData.notifyListVOList!!.data!!.size < 20) {
                showNoMore = true
            }
        } else {
            showNoMore = true
        }
        if (showNoMore) mMsgContentAdapter.loadMoreEnd()
    }

    /**
     * The scan runs off the main thread and switches to Main only to redraw each row whose
     * notifyId matches.
     */
    private fun onRefreshSingleReaded(msgSingleID:String?) {
        if(msgSingleID.isNullOrEmpty()) return
        launch(Dispatchers.Default) {
            mMsgContentAdapter.data.forEachIndexed { index, contentItem ->
                if(contentItem.notifyId == msgSingleID){
                    contentItem.status = ReadedstatusType
                    withContext(Dispatchers.Main){ mMsgContentAdapter.notifyItemChanged(index) }
                }
            }
        }
    }

    /**
     * Every row's status is set to read and the whole list is redrawn once.
     */
    private fun onRefreshAllReaded() {
        launch(Dispatchers.Main) {
            mMsgContentAdapter.data.forEach {
                it.status = ReadedstatusType
            }
            withContext(Dispatchers.Main){ mMsgContentAdapter.notifyDataSetChanged() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only swipe-back instances announce their destruction. This class's own subscriber does
        // not handle code 102.
        if (mMsgCanSwipeBack) RxBus.getDefault().post(MsgReadedEvent(102))
    }

    companion object {
        const val AllTypeCode = "0"
        const val CRMTypeCode = "1"
        const val ApprovalTypeCode = "2"
        const val JourneyTypeCode = "3"
        const val SystemTypeCode = "4"
        /**
         * Item status values compared against contentItem.status: 0 is unread and 1 is read.
         */
        const val unReadstatusType = 0
        const val ReadedstatusType = 1
        private const val MsgType_Key = "MsgType_Key"
        private const val MsgCanSwipeBack_Key = "MsgCanSwipeBack_Key"
        private const val MsgTitleType_Key = "MsgTitleType_Key"
        val Create_Collect_type = CRMApiUrl.CRM_COLLECT_SELECTLIST
        /**
         * The load-more tag is built from the same constant plus 1, so its callbacks can be told
         * apart from refresh callbacks.
         */
        val Reloade_Collect_type = CRMApiUrl.CRM_COLLECT_SELECTLIST + 1
        @JvmStatic
        fun newInstance(
            msgTypeCode: String,
            isCanSwipeBack: Boolean = false,
            msgTitle: String = ""
        ): MsgContentFragment {
            // The three values are stored as arguments, where initView and initData read them
            // back.
            val fm = MsgContentFragment()
            val bundle = Bundle()
            bundle.putString(MsgType_Key, msgTypeCode)
            bundle.putBoolean(MsgCanSwipeBack_Key, isCanSwipeBack)
            bundle.putString(MsgTitleType_Key, msgTitle)
            fm.arguments = bundle
            return fm
        }
    }
}
