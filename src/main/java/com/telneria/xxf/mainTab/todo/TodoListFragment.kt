package com.telneria.xxf.mainTab.todo

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draredex.baselibrary.framework.recyclerView.SmartRecyclerView
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.BusinessOpportunityDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.businessopportunity.fragment.BusinessOpportunityDetailsFragment
import com.telneria.xxf.mainFunctionModule.clue.entry.ClueDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.clue.fragment.ClueDetailsFragment
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerDetailsFragment
import com.telneria.xxf.mainTab.todo.adapter.TodoListAdapter
import com.telneria.xxf.mainTab.todo.adapter.TodoListTypeAdapter
import com.telneria.xxf.mainTab.todo.entry.TodoListData
import com.telneria.xxf.mainTab.todo.entry.TodoListTypeData
import com.telneria.xxf.mainTab.todo.presenter.TodoListPresent
import com.telneria.xxf.views.EasyToolBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class TodoListFragment : BaseMainFragment(), OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    private lateinit var mEasyToolBar: EasyToolBar
    private lateinit var mContentRecyclerview: RecyclerView
    private lateinit var mTypeRecyclerview: RecyclerView
    private lateinit var mTodoTypeAdapter: TodoListTypeAdapter
    private lateinit var mTodoListAdapter: TodoListAdapter
    /**
     * Page number that the next load-more asks for. refreshDatas sets it to 2 after page 1
     * arrives, and loadMoreDatas raises it by one on every load-more success.
     */
    private var mCurrentNextPageNum: Int = 1
    private lateinit var mTodoListPresent: TodoListPresent
    override fun initPresenter() {
        mTodoListPresent = TodoListPresent().also {
            addPresenter(it)
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_todo_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        mEasyToolBar = findViewById(R.id.crm_toolbar)
        // Both pull-to-refresh views call the same onRefresh, which ignores which view was pulled
        // and picks the request from the toggle state.
        requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).setOnRefreshListener(this@TodoListFragment)
        requireView().findViewById<SmartRecyclerView>(R.id.smartTypeRecyclerView).setOnRefreshListener(this@TodoListFragment)
        //内容recyclerview设置
        mContentRecyclerview = requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView
        mContentRecyclerview.run {
            layoutManager = LinearLayoutManager(this@TodoListFragment.activity)
            mTodoListAdapter = TodoListAdapter()
            adapter = mTodoListAdapter
        }

        mTodoListAdapter.run {
            setEmptyView(R.layout.crm_fragment_mine_collect_empty_layout, mContentRecyclerview)
            setEnableLoadMore(true)
            // Only the content list pages; the category list gets all its groups in one response,
            // so load-more is turned off for it below.
            setOnLoadMoreListener(this@TodoListFragment, mContentRecyclerview)
            onItemClickListener = this@TodoListFragment
        }
        //分类recyclerview设置
        mTypeRecyclerview = requireView().findViewById<SmartRecyclerView>(R.id.smartTypeRecyclerView).recyclerView
        mTypeRecyclerview.run {
            layoutManager = LinearLayoutManager(this@TodoListFragment.activity)
            mTodoTypeAdapter = TodoListTypeAdapter()
            adapter = mTodoTypeAdapter
        }
        mTodoTypeAdapter.run {
            setEmptyView(R.layout.crm_fragment_mine_collect_empty_layout, mTypeRecyclerview)
            setEnableLoadMore(false)
            onItemClickListener = this@TodoListFragment
        }
    }

    /**
     * First load. The content view passed in is only there to satisfy the signature, because
     * onRefresh never reads its argument.
     */
    override fun initAnimationEndData() {
        onRefresh(requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView))
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads whenever the fragment becomes visible again, so counts and items stay current;
        // mFragmentIsDestroy stops this after the fragment is torn down.
        if (!hidden && !mFragmentIsDestroy) {
            onRefresh(requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView))
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Selected means category mode, so only the category counts are fetched; otherwise page 1
        // of the items is fetched.
        if (mEasyToolBar.rightImageView.isSelected) {
            mTodoListPresent.getTodoTypeList()
        } else {
            mTodoListPresent.getTodoList(Create_Collect_type, 1)
        }
    }

    override fun onLoadMoreRequested() {
        // In category mode load-more is ignored, since that list has no pages.
        if (!mEasyToolBar.rightImageView.isSelected) {
            mTodoListPresent.getTodoList(Reloade_Collect_type, mCurrentNextPageNum)
        }
    }

    companion object {
        /**
         * The two request ids differ only by the appended "1", which lets the callbacks tell a
         * first-page result from a load-more result.
         */
        val Create_Collect_type = CRMApiUrl.CRM_COLLECT_SELECTLIST
        val Reloade_Collect_type = CRMApiUrl.CRM_COLLECT_SELECTLIST + "1"

        @JvmStatic
        fun newInstance(): TodoListFragment {
            return TodoListFragment()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back)
        setClickListeners(mEasyToolBar.rightImageView as View)
    }

    override fun onClick(v: View, id: Int) {
        if (id == mEasyToolBar.rightImageView.id) {
            // The toggle is flipped first, so the v.isSelected reads below see the new state (v is
            // the right image view, because its id matched). The item list is set to GONE in
            // category mode, while the category list is only set to INVISIBLE in item mode.
            mEasyToolBar.rightImageView.setSelected(!mEasyToolBar.rightImageView.isSelected)
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).setVisibility(if (v.isSelected) View.GONE else View.VISIBLE)
            requireView().findViewById<SmartRecyclerView>(R.id.smartTypeRecyclerView).setVisibility(if (v.isSelected) View.VISIBLE else View.INVISIBLE)
            if (v.isSelected) {
                // Fetches only when the list just shown is empty, so switching back and forth does
                // not refetch data already loaded. onRefresh then sends the request that matches
                // the new toggle state.
                if (mTodoTypeAdapter.data == null || mTodoTypeAdapter.data.isEmpty()) {
                    onRefresh(requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView))
                }
            } else {
                if (mTodoListAdapter.data == null || mTodoListAdapter.data.isEmpty()) {
                    onRefresh(requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView))
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (mEasyToolBar.rightImageView.isSelected) {
            // The !! throws if the adapter has no item at this position.
            var itemData = mTodoTypeAdapter.getItem(position)!!
            start(TodoTypeFragment.newInstance(itemData.businessType))
        } else {
            var itemData = mTodoListAdapter.getItem(position)!!
            // The businessType string picks the detail screen: "highSeas" and "customer" open
            // customer details, "clues" and "cluesPool" open clue details, and "followBusiness"
            // and "auditBusiness" open opportunity details. Each passes businessId as a string.
            // Any other value only shows a toast.
            when (itemData.businessType) {
                "highSeas" -> {
                    //公海客户
                    start(CustomerDetailsFragment.newInstance(CustomerDetailsInstanceBean(id = itemData.businessId.toString())))
                }
                "clues" -> {//跟进线索
                    start(ClueDetailsFragment.newInstance(ClueDetailsInstanceBean(id = itemData.businessId.toString())))
                }
                "cluesPool" -> {//公海线索
                    start(ClueDetailsFragment.newInstance(ClueDetailsInstanceBean(id = itemData.businessId.toString())))
                }
                "customer" -> {//我的客户
                    start(CustomerDetailsFragment.newInstance(CustomerDetailsInstanceBean(id = itemData.businessId.toString())))
                }
                "followBusiness" -> {//我的商机
                    start(BusinessOpportunityDetailsFragment.newInstance(BusinessOpportunityDetailsInstanceBean(id = itemData.businessId.toString())))
                }
                "auditBusiness" -> {//商机审核
                    start(BusinessOpportunityDetailsFragment.newInstance(BusinessOpportunityDetailsInstanceBean(id = itemData.businessId.toString())))
                }
                else -> {
                    ToastUtil.show("功能正在开发中，敬请期待")
                }
            }
        }
    }


    override fun onBusinessFailed(id: String, code: Int, message: String?) {
        super.onBusinessFailed(id, code, message)
        // Failure handling by id: a first-page failure stops the item spinner, a load-more failure
        // marks load-more as failed on the adapter, and a category failure stops the category
        // spinner. Ids that match none of these are left to the superclass.
        if (id == Create_Collect_type) {
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView)?.finishRefresh()
        } else if (id == Reloade_Collect_type) {
            mTodoListAdapter.loadMoreFail()
        } else if (id == CRMApiUrl.CRM_FOLLOWTODO_GETTYPECOUNTLIST) {
            requireView().findViewById<SmartRecyclerView>(R.id.smartTypeRecyclerView)?.finishRefresh()
        }
    }

    override fun onRequestFailed(
        id: String,
        exception: CommonException?
    ) {
        // Same id dispatch as onBusinessFailed, here for request-level failures that carry an
        // exception.
        super.onRequestFailed(id, exception)
        if (id == Create_Collect_type) {
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView)?.finishRefresh()
        } else if (id == Reloade_Collect_type) {
            mTodoListAdapter.loadMoreFail()
        } else if (id == CRMApiUrl.CRM_FOLLOWTODO_GETTYPECOUNTLIST) {
            requireView().findViewById<SmartRecyclerView>(R.id.smartTypeRecyclerView)?.finishRefresh()
        }
    }

    override fun onDataSuccessed(id: String?, data: Any?) {
        // The spinner or load-more state ends before the data is applied, so it stops even if the
        // cast or update below throws.
        if (id == Create_Collect_type) {
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView)?.finishRefresh()
            refreshDatas(data)
        } else if (id == Reloade_Collect_type) {
            mTodoListAdapter.loadMoreComplete()
            loadMoreDatas(data)
        } else if (id == CRMApiUrl.CRM_FOLLOWTODO_GETTYPECOUNTLIST) {
            requireView().findViewById<SmartRecyclerView>(R.id.smartTypeRecyclerView)?.finishRefresh()
            refreshTypeDatas(data)
        }
    }

    private fun refreshDatas(data: Any?) {
        // Page 1 has just loaded, so the next load-more asks for page 2.
        mCurrentNextPageNum = 2
        // The old items are cleared before the result is read, so a null or empty result leaves an
        // empty list and notifyDataSetChanged brings up the empty view.
        mTodoListAdapter.data.clear()
        var list = data as TodoListData?
        if (list == null || list.data == null || list.data.isEmpty()) {
            mTodoListAdapter.notifyDataSetChanged()
        } else {
            mTodoListAdapter.setNewData(list.data)
            // A first page shorter than 20 items ends load-more at once. For example, 12 items
            // leads to loadMoreEnd(false), and no page 2 is requested.
            if (mTodoListAdapter.data.size < 20) {
                mTodoListAdapter.loadMoreEnd(false)
            }
        }
    }

    private fun loadMoreDatas(data: Any?) {
        // The counter advances before the result is checked, so an empty response still moves it
        // on; loadMoreEnd then stops any further requests.
        mCurrentNextPageNum++
        var list = data as TodoListData?
        if (list == null || list.data == null || list.data.isEmpty()) {
            mTodoListAdapter.loadMoreEnd()
        } else {
            mTodoListAdapter.addData(list.data)
            // A short page ends paging after it is appended. For example, 7 new items are added
            // and then load-more ends.
            if (list.data.size < 20) {
                mTodoListAdapter.loadMoreEnd()
            }
        }
    }

    private fun refreshTypeDatas(data: Any?) {
        // The category list is rebuilt from scratch on each response.
        mTodoTypeAdapter.data.clear()
        var list = data as TodoListTypeData?
        if (list != null) {
            if (list.followClues != null && list.followClues.count > 0) {
                list.followClues.businessType = "clues"
                mTodoTypeAdapter.addData(list.followClues)
            }
            if (list.allocateClues != null && list.allocateClues.count > 0) {
                list.allocateClues.businessType = "cluesPool"
                mTodoTypeAdapter.addData(list.allocateClues)
            }
            if (list.followCustomer != null && list.followCustomer.count > 0) {
                list.followCustomer.businessType = "customer"
                mTodoTypeAdapter.addData(list.followCustomer)
            }
            if (list.allocateCustomer != null && list.allocateCustomer.count > 0) {
                list.allocateCustomer.businessType = "highSeas"
                mTodoTypeAdapter.addData(list.allocateCustomer)
            }
            if (list.auditBusiness != null && list.auditBusiness.count > 0) {
                list.auditBusiness.businessType = "auditBusiness"
                mTodoTypeAdapter.addData(list.auditBusiness)
            }
            if (list.followBusiness != null && list.followBusiness.count > 0) {
                list.followBusiness.businessType = "followBusiness"
                mTodoTypeAdapter.addData(list.followBusiness)
            }
        }
        // addData refreshes on its own; only an empty result needs an explicit refresh
        if (mTodoTypeAdapter.data == null || mTodoTypeAdapter.data.isEmpty()) {
            mTodoTypeAdapter.notifyDataSetChanged()
        }
    }

}
