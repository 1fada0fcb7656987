/*
 * Shows the address book as a drill-down of departments: a horizontal breadcrumb list of opened
 * departments sits above a refreshable list of department rows, a members header row and user
 * rows. Loading starts in initAnimationEndData through onRefresh, which asks the presenter for the
 * top-level listing. Answers come back through onDataSuccessed and are matched by request id. A
 * top-level answer rebuilds the breadcrumb with one root entry and refills the main list, while a
 * department-users answer refills only the main list. Tapping a department adds it to the
 * breadcrumb and loads its users, and tapping a breadcrumb entry trims the path back to that entry
 * and reloads that level.
 */
package com.telneria.xxf.mainTab.mine.subAddressBook

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.draredex.baselibrary.framework.recyclerView.SmartRecyclerView
import com.draredex.baselibrary.framework.views.EasyButton
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.dialog.PhoneCallDialog
import com.telneria.xxf.mainTab.mine.adapter.AddressBookDepartAdapter
import com.telneria.xxf.mainTab.mine.adapter.AddressBookDepartTipAdapter
import com.telneria.xxf.mainTab.mine.decoration.CRMBottomSpaceDecoration
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.AddressBookDepartData
import com.telneria.xxf.mainTab.mine.subAddressBook.present.AddressBookPresent
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 地址薄-部门
 */
class AddressBookDepartmentFragment : BaseMainFragment(), OnRefreshListener,
    BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Created on the first phone tap and reused afterwards; each tap sets its numbers through
     * updatePhoneNum before showing it.
     */
    private var mAddressBookCallDialog: PhoneCallDialog? = null

    companion object {
        fun newInstance(): AddressBookDepartmentFragment {
            return AddressBookDepartmentFragment()
        }
    }

    /**
     * lateinit, so onRefresh and the click handlers throw if they run before initPresenter has
     * assigned it.
     */
    private lateinit var mMineCollectPresent: AddressBookPresent

    override fun initPresenter() {
        mMineCollectPresent = AddressBookPresent()
        addPresenter(mMineCollectPresent)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_address_book_department
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The breadcrumb scrolls horizontally; its child clicks reach onItemChildClick under the
        // tv_tip_title id.
        requireView().findViewById<RecyclerView>(R.id.tip_recyclerView).apply {
            layoutManager = LinearLayoutManager(this@AddressBookDepartmentFragment.context, RecyclerView.HORIZONTAL, false)
        }
        requireView().findViewById<RecyclerView>(R.id.tip_recyclerView).apply {
            mAddressBookDepartTipAdapter = AddressBookDepartTipAdapter()
            adapter = mAddressBookDepartTipAdapter
        }
        mAddressBookDepartTipAdapter.setOnItemChildClickListener(this)
        // The main list is the SmartRecyclerView's inner recyclerView, kept in mRecyclerView
        // because setEmptyView below takes it as the parent for the empty layout.
        requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).apply {
            setOnRefreshListener(this@AddressBookDepartmentFragment)
            mRecyclerView = recyclerView
            mRecyclerView.apply {
                layoutManager = LinearLayoutManager(this@AddressBookDepartmentFragment.context)
                mAddressBookDepartAdapter = AddressBookDepartAdapter()
                adapter = mAddressBookDepartAdapter
                addItemDecoration(CRMBottomSpaceDecoration())
            }
            // Load-more is off: each answer replaces the whole list, so there is no paging.
            mAddressBookDepartAdapter.setEnableLoadMore(false)
            mAddressBookDepartAdapter.setEmptyView(R.layout.crm_common_empty_layout, mRecyclerView)
            // Department rows, user rows and phone icons all report to onItemChildClick, which
            // tells them apart by view id.
            mAddressBookDepartAdapter.onItemChildClickListener = this@AddressBookDepartmentFragment
        }

    }

    override fun initAnimationEndData() {
        // Passes the SmartRecyclerView as the RefreshLayout argument; onRefresh ignores the
        // argument and only starts the top-level request.
        onRefresh(requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView))
    }

    /**
     * Holds mixed items: DepartListBean department rows, one DepartListBean header with itemType
     * 2, then UserListBean rows. The click handlers cast by the clicked view id.
     */
    private lateinit var mAddressBookDepartAdapter: AddressBookDepartAdapter
    /**
     * Index 0 is the root entry added in refreshListDepartDatas; later entries are the opened
     * departments, in the order they were tapped.
     */
    private lateinit var mAddressBookDepartTipAdapter: AddressBookDepartTipAdapter
    private lateinit var mRecyclerView: RecyclerView

    override fun initEventListener() {
        setClickListeners(*intArrayOf(R.id.crm_btn_back))
        setClickListeners(*arrayOf<View>(requireView().findViewById<EasyButton>(R.id.btn_search)))
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Top-level listing; onDataSuccessed matches its answer by the CRM_PHONEBOOK_LISTDEPART
        // id.
        mMineCollectPresent.listDepart()
    }


    override fun onClick(v: View?, id: Int) {
        when (id) {
            R.id.btn_search -> {
                start(AddressBookSearchFragment.newInstance())
            }
        }
    }


    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        when (view.id) {
            R.id.rly_depart_list_parent -> {
                // This view id belongs to department rows, so the item is cast to DepartListBean.
                val item: AddressBookDepartData.DepartListBean =
                    mAddressBookDepartAdapter.getItem(position) as AddressBookDepartData.DepartListBean
                //加入顶部部门路径
                if (!mAddressBookDepartTipAdapter.data.contains(item)) {
                    // contains relies on DepartListBean equality, so reopening a department that
                    // is already in the path does not add a second entry.
                    mAddressBookDepartTipAdapter.addData(item)
                    mAddressBookDepartTipAdapter.notifyDataSetChanged()
                }
                // The answer comes back under CRM_PHONEBOOK_FINDUSERS. It refills only the main
                // list and leaves the breadcrumb as it is.
                mMineCollectPresent.getListDepartUsers(item.id, item.nodeType)
            }
            R.id.rlly_book_parent -> {
                val item: AddressBookDepartData.UserListBean =
                    mAddressBookDepartAdapter.getItem(position) as AddressBookDepartData.UserListBean
                // User rows carry the id that the detail screen is opened with.
                start(AddressBookInfoAFragment.newInstance(item.id))
            }
            R.id.iv_book_phone -> {
                val item: AddressBookDepartData.UserListBean =
                    mAddressBookDepartAdapter.getItem(position) as AddressBookDepartData.UserListBean
                // The dialog is built once with the first tapped user's numbers. The
                // updatePhoneNum call that follows sets the current user's numbers on every tap,
                // including the first.
                if (mAddressBookCallDialog == null)
                    mAddressBookCallDialog = PhoneCallDialog.newInstance(
                        activity,
                        item.telephone,
                        item.phone
                    )
                mAddressBookCallDialog!!.updatePhoneNum(item.telephone,item.phone)
                mAddressBookCallDialog!!.showDialog()
            }
            R.id.tv_tip_title -> {
                try {
                    val item: AddressBookDepartData.DepartListBean =
                        mAddressBookDepartTipAdapter.getItem(position) as AddressBookDepartData.DepartListBean
                    // Removes every breadcrumb entry after the tapped one, counting down so the
                    // lower indices stay valid. For example, with four entries and position 1,
                    // indices 3 and then 2 are removed, which leaves two entries.
                    for (removePosition in (mAddressBookDepartTipAdapter.data.size - 1) downTo position + 1) {
                        mAddressBookDepartTipAdapter.remove(removePosition)
                    }
                    mAddressBookDepartTipAdapter.notifyItemChanged(position)
                    // Position 0 is the root entry, built without id or nodeType, so it reloads
                    // the top-level listing instead of a department's users.
                    if (position == 0)
                        mMineCollectPresent.listDepart()
                    else mMineCollectPresent.getListDepartUsers(item.id, item.nodeType)
                } catch (e: Exception) {
                    // A failed cast, removal or request is only printed, and the tap is otherwise
                    // ignored.
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onBusinessFailed(id: String, code: Int, message: String?) {
        super.onBusinessFailed(id, code, message)
        // Only the top-level request ends the refresh animation when it fails.
        if (id == CRMApiUrl.CRM_PHONEBOOK_LISTDEPART) {
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView)?.finishRefresh()
        }
    }

    override fun onRequestFailed(id: String, exception: CommonException?) {
        super.onRequestFailed(id, exception)
        if (id == CRMApiUrl.CRM_PHONEBOOK_LISTDEPART) {
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView)?.finishRefresh()
        }
    }

    override fun onDataSuccessed(id: String, data: Any?) {
        if (id == CRMApiUrl.CRM_PHONEBOOK_LISTDEPART) {
            // Both answers end the refresh and set the SmartRecyclerView disabled before filling
            // the lists.
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).finishRefresh()
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).isEnabled = false
            refreshListDepartDatas(data)
        } else if (id == CRMApiUrl.CRM_PHONEBOOK_FINDUSERS) {
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).finishRefresh()
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).isEnabled = false
            // The breadcrumb built from earlier taps stays unchanged here.
            refreshListDepartUsers(data)
        }
    }

    /**
     * 刷新列表
     */
    private fun refreshListDepartDatas(data: Any?) {
        // The breadcrumb is cleared on every top-level answer, because that answer starts a new
        // path.
        mAddressBookDepartTipAdapter.data.clear()
        val mAddressBookDepartData = data as AddressBookDepartData?
        if (mAddressBookDepartData == null ||
            (mAddressBookDepartData.departList.isNullOrEmpty() && mAddressBookDepartData.userList.isNullOrEmpty())
        ) {
            //空数据只刷新
            mAddressBookDepartTipAdapter.notifyDataSetChanged()
            // With no departments and no users, both lists end up empty, so the main adapter can
            // show the empty layout set in initView.
            refreshListDepartUsers(data)
        } else {
            //添加固定头
            val mDepartListBean: AddressBookDepartData.DepartListBean =
                AddressBookDepartData.DepartListBean().apply {
                    if (!mAddressBookDepartData.userList.isNullOrEmpty()) {
                        departName =
                            if (mAddressBookDepartData.userList[0].departmentName.isNullOrEmpty()) "全公司" else mAddressBookDepartData.userList[0].departmentName
                    } else {
                        departName = "全公司"
                    }

                    departName = "全公司"

                }
            // The root entry lands at index 0 of the breadcrumb that was just cleared.
            mAddressBookDepartTipAdapter.addData(mDepartListBean)
            refreshListDepartUsers(data)
        }
    }

    /**
     * 刷新部门
     */
    private fun refreshListDepartUsers(data: Any?) {
        // The main list is cleared first, so every answer replaces the list rather than appending
        // to it.
        mAddressBookDepartAdapter.data.clear()
        val mAddressBookDepartData = data as AddressBookDepartData?
        if (mAddressBookDepartData == null ||
            (mAddressBookDepartData.departList.isNullOrEmpty() && mAddressBookDepartData.userList.isNullOrEmpty())
        ) {
            //空数据只刷新
            mAddressBookDepartAdapter.notifyDataSetChanged()
        } else {
            // Department rows come first, then, only when users exist, the header row and the
            // users.
            if (!mAddressBookDepartData.departList.isNullOrEmpty()) {
                mAddressBookDepartAdapter.addData(mAddressBookDepartData.departList)
            }
            //部门成员
            if (!mAddressBookDepartData.userList.isNullOrEmpty()) {
                val mDepartListBean: AddressBookDepartData.DepartListBean = AddressBookDepartData.DepartListBean().apply {
                    // itemType 2 and the label set this header entry apart from the real
                    // department rows before it.
                    itemType = 2
                    identifyingName = "部门成员"
                }
                mAddressBookDepartAdapter.addData(mDepartListBean)
                // With 3 departments and 5 users, the adapter holds 9 items: indices 0 to 2 are
                // departments, 3 is the header and 4 to 8 are users.
                mAddressBookDepartAdapter.addData(mAddressBookDepartData.userList)
            }
        }
    }
}
