/*
 * Shows a paged list of punch-in records, loaded from page 1 on refresh and extended one page at a
 * time through ClockPresenter. The presenter's replies come back into onDataSuccessed,
 * onBusinessFailed or onRequestFailed, which tell them apart by request tag. Pull-to-refresh, the
 * end of the opening animation and a refresh PunchInRecordEvent all go through upData, while
 * load-more advances pageNumber and steps it back on failure. Row child clicks open the follow-up
 * screen, start a delete or preview the avatar image. A confirmed delete and a delete
 * PunchInRecordEvent both remove the row by its id.
 */
package com.telneria.xxf.mainFunctionModule.clock.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.draredex.baselibrary.framework.recyclerView.SmartRecyclerView
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.upload.UploadService
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.mainFunctionModule.clock.adapter.PunchInRecordAdapter
import com.telneria.xxf.mainFunctionModule.clock.entry.FollowSignGetFollowSignDraftListItem
import com.telneria.xxf.mainFunctionModule.clock.presenter.ClockPresenter
import com.telneria.xxf.mainFunctionModule.event.PunchInRecordEvent
import com.telneria.xxf.mainFunctionModule.follow.fragment.SelectFollowUpObjectFragment
import com.telneria.xxf.utils.PictureSelectorUtils
import com.platform.h5.pulgin.bus.RxBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.functions.Consumer

/**
 * Description : 打卡记录Fragment
 */
class PunchInRecordFragment : BaseFunctionFragment(), OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Tags sent with each list request; onDataSuccessed and the two failure callbacks compare a
     * reply's tag against these to tell a refresh reply from a load-more reply.
     */
    private var mRefreshTag: String? = "CREATE_IM_TYPE"
    private var mLoadMoreTag: String? = "RELOADE_IM_TYPE"
    /**
     * Page last requested: upData resets it to 1, onLoadMoreRequested advances it before asking,
     * and a failed load-more steps it back, so after page 3 fails the next attempt asks for page 3
     * again.
     */
    private var pageNumber = 1
    /**
     * Number of rows asked for in each page request.
     */
    private var pageSize = 20
    private val mPresenter: ClockPresenter
    private val mAdapter: PunchInRecordAdapter
    private var lastPosition = -1
    /**
     * Id of the row whose delete reply is awaited; null when no delete is outstanding, and cleared
     * after a success or after either failure callback.
     */
    private var pendingDeleteId: String? = null
    /**
     * Root view inside the adapter's empty view, looked up in initEventListener; it stays null if
     * the adapter has no empty view, and then refreshData skips the visibility change.
     */
    private var llEmptyRoot: View? = null

    companion object {
        fun newInstance(): PunchInRecordFragment {
            val fragment =
                PunchInRecordFragment()
            // Arguments are set to an empty Bundle; nothing in this class reads from it.
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Presenter and adapter are built at construction, so these non-null vals exist before
     * initPresenter and initView use them.
     */
    init {
        mPresenter = ClockPresenter()
        mAdapter = PunchInRecordAdapter()
    }

    override fun registerRxBus() {
        addDisposable(RxBus.getDefault().toObservable(PunchInRecordEvent::class.java)
            .subscribe(Consumer<PunchInRecordEvent?> { event ->
                if (event != null) {
                    // If an event has both flags set, the refresh is done and the delete is
                    // skipped.
                    if (event.isRefresh) {
                        upData()
                    } else if (event.isDelete) {
                        deleteItem(event.id)
                    }
                }
            }))
    }

    override fun onClick(view: View?, id: Int) {

    }

    override fun initPresenter() {
        addPresenter(mPresenter)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_punch_in_record
    }

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView.layoutManager = LinearLayoutManager(context)
        requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView.adapter = mAdapter
        // The empty view is attached after the adapter is set on the same RecyclerView;
        // initEventListener later looks up llEmptyRoot inside it.
        mAdapter.setEmptyView(R.layout.crm_common_function_empty_layout, requireView().findViewById<SmartRecyclerView?>(R.id.smartRecyclerView).recyclerView)
        mAdapter.setEnableLoadMore(true)
        checkIsFullPage()
    }

    override fun initAnimationEndData() {
        upData()
    }

    override fun initData(savedInstanceState: Bundle?) {}
    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back)
        requireView().findViewById<SmartRecyclerView?>(R.id.smartRecyclerView).setOnRefreshListener(this)
        mAdapter.setOnLoadMoreListener(this, requireView().findViewById<SmartRecyclerView?>(R.id.smartRecyclerView).recyclerView)
        val emptyView = mAdapter.emptyView
        llEmptyRoot = emptyView?.findViewById<View?>(R.id.ll_empty_root)
        mAdapter.onItemChildClickListener = this
    }

    /**
     * 检查是否满屏
     */
    private fun checkIsFullPage() {
        // Asks the adapter to turn off load-more when the rows do not fill the RecyclerView; it
        // runs after setup and again after each refresh, so it works from the current row count.
        mAdapter.disableLoadMoreIfNotFullPage(requireView().findViewById<SmartRecyclerView?>(R.id.smartRecyclerView).recyclerView)
    }

    /**
     * 刷新打卡记录
     * @param data
     */
    private fun refreshData(data: Any?) {
        // The result must be a FollowSignGetFollowSignDraftListItem.Bean, or this cast throws
        // ClassCastException. The whole list is replaced, so rows appended by earlier load-more
        // pages are dropped.
        val beanList = (data as FollowSignGetFollowSignDraftListItem.Bean).data
        mAdapter.setNewData(beanList)

        //不管对象有没有数据都要显示布局的文字
        llEmptyRoot?.visibility = View.VISIBLE
    }

    /**
     * 加载更多打卡记录
     * @param data
     */
    private fun loadMoreData(data: Any?) {
        val dataList = (data as FollowSignGetFollowSignDraftListItem.Bean).data
        // A null or empty page means the server returned no further rows, so load-more is marked
        // as ended and nothing is appended.
        if (dataList == null || dataList.isEmpty()) {
            mAdapter.loadMoreEnd()
            return
        }
        for (followSignGetFollowSignDraftListItem in dataList) {
            mAdapter.addData(followSignGetFollowSignDraftListItem)
        }
    }

    private fun upData() {
        pageNumber = 1
        mPresenter.appFollowSignGetFollowSignDraftList(mRefreshTag, pageNumber, pageSize)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        upData()
    }

    override fun onLoadMoreRequested() {
        pageNumber++
        mPresenter.appFollowSignGetFollowSignDraftList(mLoadMoreTag, pageNumber, pageSize)
    }

    /**
     * 删除item.
     */
    private fun deleteItem(id: String) {
        val lastMessageItems = mAdapter.data
        // Returns without change on an empty list or a blank id. Otherwise only the first row
        // whose id matches is removed, and an id that is not in the list changes nothing.
        if (lastMessageItems.isEmpty()) {
            return
        }
        if (id.isBlank()) {
            return
        }
        for (i in lastMessageItems.indices) {
            val lastMessageItem = lastMessageItems[i]
            if (lastMessageItem.id == id) {
                mAdapter.remove(i)
                break
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        // position indexes the adapter's current data list, so item is the row whose child view
        // was clicked.
        val item = mAdapter.data[position]
        lastPosition = position
        when (view?.id) {
            R.id.btn_write_a_follow_up //写跟进
            -> {
                start(SelectFollowUpObjectFragment.newInstance(punchInRecordItem = item))
            }
            R.id.iv_delete -> {
                // The presenter drops a delete asked for while another is in flight (one tag for
                // every id), so the reply is for the first id recorded.
                if (pendingDeleteId == null) pendingDeleteId = item!!.id.toString()
                mPresenter.appFollowSignDelFollowSign(item!!.id.toString())
            }
            R.id.mUserAvatar -> {
                if (!TextUtils.isEmpty(item?.imageUrl)) {
                    // The preview URL is stsServerBaseUrl followed by the row's imageUrl; a row
                    // with a null or empty imageUrl opens no preview.
                    showImage(arrayListOf(UploadService.stsServerBaseUrl + item?.imageUrl))
                }
            }
            else -> {
            }
        }
    }

    private fun showImage(imageList: ArrayList<String>) {
        PictureSelectorUtils.openExternalPreview(this, imageList)
    }

    override fun onDataSuccessed(tag: String?, result: Any?) {
        if (tag == mRefreshTag) {
            // Scrolls back to the top before the new first page replaces the list.
            if (requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView) != null && requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView != null) {
                requireView().findViewById<SmartRecyclerView?>(R.id.smartRecyclerView).recyclerView.scrollToPosition(0)
            }
            requireView().findViewById<SmartRecyclerView?>(R.id.smartRecyclerView).finishRefresh()
            refreshData(result)
            checkIsFullPage()
        } else if (tag == mLoadMoreTag) {
            if (mAdapter != null) {
                // The loading footer is closed before the page is examined; loadMoreData may then
                // switch it to the ended state.
                mAdapter.loadMoreComplete()
            }
            loadMoreData(result)
        } else if (tag == CRMApiUrl.CRM_APP_FOLLOW_SIGN_DEL_FOLLOW_SIGN) {
            ToastUtil.show(getString(R.string.crm_name_deletion_succeeded))
            if (mAdapter != null && pendingDeleteId != null) {
                // Removes the row whose id was recorded by the matching delete click, looked up by
                // id.
                deleteItem(pendingDeleteId!!)
            }
            // Cleared after every successful delete, so the next delete click records its own id.
            pendingDeleteId = null
        }
    }

    override fun onBusinessFailed(tag: String?, code: Int, message: String?) {
        super.onBusinessFailed(tag, code, message)
        if (tag == mRefreshTag) {
            requireView().findViewById<SmartRecyclerView?>(R.id.smartRecyclerView).finishRefresh()
        } else if (tag == mLoadMoreTag) {
            // Steps back the page counter so a retried load-more asks for the same page. A
            // business failure closes the footer with loadMoreComplete, while the request failure
            // below uses loadMoreFail.
            pageNumber--
            if (mAdapter != null) {
                mAdapter.loadMoreComplete()
            }
        } else if (tag == CRMApiUrl.CRM_APP_FOLLOW_SIGN_DEL_FOLLOW_SIGN) {
            // Clearing it lets the next delete click record its own id.
            pendingDeleteId = null
        }
    }

    override fun onRequestFailed(tag: String?, e: CommonException?) {
        super.onRequestFailed(tag, e)
        if (tag == mRefreshTag) {
            requireView().findViewById<SmartRecyclerView?>(R.id.smartRecyclerView).finishRefresh()
        } else if (tag == mLoadMoreTag) {
            pageNumber--
            if (mAdapter != null) {
                mAdapter.loadMoreFail()
            }
        } else if (tag == CRMApiUrl.CRM_APP_FOLLOW_SIGN_DEL_FOLLOW_SIGN) {
            pendingDeleteId = null
        }
    }
}
