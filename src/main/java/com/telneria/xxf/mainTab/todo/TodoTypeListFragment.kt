package com.telneria.xxf.mainTab.todo

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.draredex.baselibrary.framework.recyclerView.SmartRecyclerView
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.platform.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.telneria.platform.adapter.base.BaseQuickAdapter.RequestLoadMoreListener
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.BusinessOpportunityDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.businessopportunity.fragment.BusinessOpportunityDetailsFragment
import com.telneria.xxf.mainFunctionModule.clue.entry.ClueDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.clue.fragment.ClueDetailsFragment
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerDetailsFragment
import com.telneria.xxf.mainTab.todo.adapter.TodoListTypeListAdapter
import com.telneria.xxf.mainTab.todo.entry.TodoListData
import com.telneria.xxf.mainTab.todo.entry.TodoRefreshEvent
import com.telneria.xxf.mainTab.todo.presenter.TodoListPresent
import com.platform.h5.pulgin.bus.RxBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import kotlinx.android.synthetic.main.crm_fragment_todo_list_type_items.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * describe:待办-类型列表
 * */
class TodoTypeListFragment : BaseMainFragment(), OnRefreshListener, RequestLoadMoreListener,
        OnItemClickListener {

    override fun onClick(v: View?, id: Int) {
    }

    override fun initEventListener() {
    }

    /**
     * Page number the next load-more asks for. refreshDatas resets it to 2 after page 1 arrives,
     * and each successful load-more response adds one, even an empty one. A failed load-more
     * leaves it unchanged, so a retry asks for the same page. Example: after a refresh it is 2,
     * load-more requests page 2, and the response makes it 3.
     */
    private var mCurrentNextPageNum = 1

    //页面内容RecyclerView
    private lateinit var mContentRecyclerview: RecyclerView
    private lateinit var mTodoListAdapter: TodoListTypeListAdapter
    private lateinit var mTodoListPresent: TodoListPresent
    /**
     * Stays 1 until initData reads it from the arguments. It is sent only for clues,
     * followBusiness and customer, and is copied onto every loaded row as statusType.
     */
    private var mTodoStatus: Int = 1
    /**
     * Chooses the request, the detail screen and each row's businessType. initData must set it
     * before onRefresh runs, or the lateinit access throws.
     */
    private lateinit var mBusinessType: String


    override fun initPresenter() {
        mTodoListPresent = TodoListPresent()
        addPresenter(mTodoListPresent)
    }

    override fun registerRxBus() {
        addDisposable(RxBus.getDefault().toObservable<TodoRefreshEvent>(TodoRefreshEvent::class.java)
                .subscribe {
                    //延迟刷新
                    launch(Dispatchers.Default) {
                        delay(500)
                        onRefresh(smartRecyclerView)
                    }
                })
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_todo_list_type_items
    }

    override fun initView(savedInstanceState: Bundle?) {
        setSwipeBackEnable(false)

        // smartRecyclerView is the synthetic view from the layout that getContentLayoutId returns,
        // and pull-down calls this fragment's onRefresh.
        smartRecyclerView.setOnRefreshListener(this)
        mContentRecyclerview = smartRecyclerView.recyclerView

        // 设置RecyclerView 类型
        mContentRecyclerview.layoutManager = LinearLayoutManager(activity)
        // 设置Adapter
        mTodoListAdapter = TodoListTypeListAdapter()
        mContentRecyclerview.adapter = mTodoListAdapter
        //设置空页面
        mTodoListAdapter.setEmptyView(R.layout.crm_fragment_mine_collect_empty_layout, mContentRecyclerview)
        // 设置加载更多
        mTodoListAdapter.setEnableLoadMore(true)
        // Reaching the list end calls onLoadMoreRequested on this fragment.
        mTodoListAdapter.setOnLoadMoreListener(this, mContentRecyclerview)
        mTodoListAdapter.onItemClickListener = this
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Both `!!` calls require creation through newInstance, because missing arguments or a
        // missing business type throw here. A missing status key makes getInt return 0.
        mBusinessType = arguments!!.getString(BusinessType_Key)!!
        mTodoStatus = arguments!!.getInt(TodoStatus_Key)
    }

    override fun initLazyData(savedInstanceState: Bundle?) {
        // The first load waits for the lazy-load callback and does not run in initData.
        onRefresh(smartRecyclerView)
    }

    /**
     * Always asks for page 1 with the refresh tag, and the refreshLayout argument is not used.
     * highSeas, cluesPool and auditBusiness send no status. A business type that matches no branch
     * sends no request.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        when (mBusinessType) {
            "highSeas" -> {//客户池
                mTodoListPresent.getNotAllocatedCustomerPageList(
                        Create_Collect_type,
                        1
                )
            }
            "clues" -> {//我的线索
                mTodoListPresent.getCluesPageList(
                        mTodoStatus,
                        Create_Collect_type,
                        1
                )
            }
            "cluesPool" -> {//线索池
                mTodoListPresent.getNotAllocatedCluesPageList(Create_Collect_type, 1)
            }
            "followBusiness" -> {//跟进商机
                mTodoListPresent.getBusinessPageList(
                        mTodoStatus,
                        Create_Collect_type,
                        1
                )
            }
            "customer" -> {//我的客户
                mTodoListPresent.getCustomerPageList(
                        mTodoStatus,
                        Create_Collect_type,
                        1
                )
            }
            "auditBusiness" -> {//商机待审核
                mTodoListPresent.getNotAuditBusinessPageList(
                        Create_Collect_type,
                        1
                )
            }
        }
    }

    //LoadMoreListener
    override fun onLoadMoreRequested() {
        // Same type-to-request mapping as onRefresh, but it sends the load-more tag and
        // mCurrentNextPageNum in place of page 1.
        when (mBusinessType) {
            "highSeas" -> {//客户池
                mTodoListPresent.getNotAllocatedCustomerPageList(
                        Reloade_Collect_type,
                        mCurrentNextPageNum
                )
            }
            "clues" -> {//我的线索
                mTodoListPresent.getCluesPageList(
                        mTodoStatus,
                        Reloade_Collect_type,
                        mCurrentNextPageNum
                )
            }
            "cluesPool" -> {//线索池
                mTodoListPresent.getNotAllocatedCluesPageList(
                        Reloade_Collect_type,
                        mCurrentNextPageNum
                )
            }
            "followBusiness" -> {//跟进商机
                mTodoListPresent.getBusinessPageList(
                        mTodoStatus,
                        Reloade_Collect_type,
                        mCurrentNextPageNum
                )
            }
            "customer" -> {//我的客户
                mTodoListPresent.getCustomerPageList(
                        mTodoStatus,
                        Reloade_Collect_type,
                        mCurrentNextPageNum
                )
            }
            "auditBusiness" -> {//商机待审核
                mTodoListPresent.getNotAuditBusinessPageList(
                        Reloade_Collect_type,
                        mCurrentNextPageNum
                )
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Position must name an existing row or `!!` throws. highSeas and customer open customer
        // details, clues and cluesPool open clue details, followBusiness and auditBusiness open
        // opportunity details, and any other type only shows a toast.
        val datas = mTodoListAdapter.getItem(position)!!
        when (mBusinessType) {
            "highSeas" -> {//客户池
                // The details screen is started from the parent fragment's stack, so this fragment
                // must be hosted inside a parent fragment or `!!` throws.
                getPreParentFragment()!!.start(
                        CustomerDetailsFragment.newInstance(CustomerDetailsInstanceBean(
                                id = datas.businessId.toString()
                        ))
                )
            }
            "clues" -> {//我的线索
                getPreParentFragment()!!.start(
                        ClueDetailsFragment.newInstance(ClueDetailsInstanceBean(
                                id = datas.businessId.toString()
                        ))
                )
            }
            "cluesPool" -> {//线索池
                getPreParentFragment()!!.start(
                        ClueDetailsFragment.newInstance(ClueDetailsInstanceBean(
                                id = datas.businessId.toString()
                        ))
                )
            }
            "followBusiness" -> {//跟进商机
                getPreParentFragment()!!.start(
                        BusinessOpportunityDetailsFragment.newInstance(BusinessOpportunityDetailsInstanceBean(
                                id = datas.businessId.toString()
                        ))
                )
            }
            "customer" -> {//我的客户
                getPreParentFragment()!!.start(
                        CustomerDetailsFragment.newInstance(CustomerDetailsInstanceBean(
                                id = datas.businessId.toString()
                        ))
                )
            }
            "auditBusiness" -> {//商机待审核
                getPreParentFragment()!!.start(
                        BusinessOpportunityDetailsFragment.newInstance(BusinessOpportunityDetailsInstanceBean(
                                id = datas.businessId.toString()
                        ))
                )
            }
            else -> {
                ToastUtil.show("功能正在开发中，敬请期待")
            }
        }
    }


    /**
     * The tag tells which request failed. A refresh failure stops the pull-down indicator, and a
     * load-more failure puts the adapter into its load-more failure state. Other tags are left to
     * super.
     */
    override fun onBusinessFailed(s: String, code: Int, message: String?) {
        super.onBusinessFailed(s, code, message)
        when {
            s == Create_Collect_type -> smartRecyclerView?.finishRefresh()
            s == Reloade_Collect_type -> mTodoListAdapter.loadMoreFail()
        }

    }

    /**
     * Handles network-level failures the same way onBusinessFailed handles business errors, split
     * by the same two tags.
     */
    override fun onRequestFailed(s: String, exception: CommonException?) {
        super.onRequestFailed(s, exception)
        when {
            s == Create_Collect_type -> smartRecyclerView?.finishRefresh()
            s == Reloade_Collect_type -> mTodoListAdapter.loadMoreFail()
        }

    }

    /**
     * Responses with any other tag are ignored here. A refresh stops the indicator before
     * replacing the rows, and a load-more marks loading complete before appending.
     */
    override fun onDataSuccessed(s: String?, data: Any?) {
        when {
            s == Create_Collect_type -> {
                smartRecyclerView?.finishRefresh()
                refreshDatas(data)
            }
            s == Reloade_Collect_type -> {
                mTodoListAdapter.loadMoreComplete()
                loadMoreDatas(data)
            }
        }
    }

    private fun refreshDatas(data: Any?) {
        // Set before the data check, so the next load-more asks for page 2 even when page 1 came
        // back empty.
        mCurrentNextPageNum = 2
        // Clearing and then notifying in the empty case makes the empty view appear in place of
        // stale rows.
        mTodoListAdapter.data.clear()
        val pageList = data as TodoListData?
        if (pageList == null || pageList.data.isNullOrEmpty()) {
            mTodoListAdapter.notifyDataSetChanged()
            return
        }
        // Each row is given this fragment's business type and status before it reaches the
        // adapter.
        pageList.data.forEach {
            it.businessType = mBusinessType
            it.statusType = mTodoStatus
        }
        mTodoListAdapter.setNewData(pageList.data)
        // A first page of fewer than 20 rows is treated as the whole list, so load-more stops.
        // Example: 15 rows ends paging, while 20 rows lets the next scroll request page 2.
        if (mTodoListAdapter.data.size < 20) mTodoListAdapter.loadMoreEnd(false)
    }

    private fun loadMoreDatas(data: Any?) {
        mCurrentNextPageNum++
        val pageList = data as TodoListData?
        if (pageList == null || pageList.data.isNullOrEmpty()) {
            // An empty or null page ends paging. This is how a list whose last full page had
            // exactly 20 rows gets closed.
            mTodoListAdapter.loadMoreEnd()
            return
        }
        pageList.data.forEach {
            it.businessType = mBusinessType
            it.statusType = mTodoStatus
        }
        mTodoListAdapter.addData(pageList.data)
        // A short page is the last one. A full page of 20 leaves load-more open for one more
        // request.
        if (pageList.data.size < 20) mTodoListAdapter.loadMoreEnd()
    }

    companion object {
        //业务类型，待办状态
        private const val BusinessType_Key = "BusinessType_Key"
        private const val TodoStatus_Key = "TodoStatus_Key"

        /**
         * Tags that the presenter echoes back, so the callbacks can tell refresh responses from
         * load-more responses. Both come from the same URL constant, and the load-more tag only
         * appends "1".
         */
        val Create_Collect_type = CRMApiUrl.CRM_COLLECT_SELECTLIST
        val Reloade_Collect_type = CRMApiUrl.CRM_COLLECT_SELECTLIST + "1"


        /**
         * Stores the business type and status under the keys that initData reads back.
         */
        @JvmStatic
        fun newInstance(businessType: String, todoStatus: Int): TodoTypeListFragment {
            val fragment = TodoTypeListFragment()
            val args = Bundle()
            args.putString(BusinessType_Key, businessType)
            args.putInt(TodoStatus_Key, todoStatus)
            fragment.arguments = args
            return fragment
        }
    }
}
