/*
 * Lets the user pick people from a department tree one level at a time, with a breadcrumb strip
 * above a list of sub-department rows, a member header row and user rows. The tree is fetched once
 * through the presenter; each breadcrumb or department tap rebuilds the list for that department
 * on Dispatchers.Default and swaps it in on the main thread. The selection lives in the shared
 * mBookSelectedMap, keyed by user id, and checkbox flags are kept in step with it, either by
 * recursive checks over department subtrees or by scanning member rows. Confirming pops this
 * screen and hands off to BookPickFragment, while single-choice mode hides the footer and confirms
 * on the first user tap.
 */
package com.telneria.xxf.mainTab.bookpick

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draredex.baselibrary.framework.recyclerView.SmartRecyclerView
import com.draredex.baselibrary.framework.views.EasyButton
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.mainTab.bookpick.BookPickFragment.Companion.mBookSelectedMap
import com.telneria.xxf.mainTab.bookpick.BookPickFragment.Companion.mExcludeUserIds
import com.telneria.xxf.mainTab.bookpick.BookPickFragment.Companion.mIsNeedAuthFilter
import com.telneria.xxf.mainTab.bookpick.BookPickFragment.Companion.mIsPickCanEmpty
import com.telneria.xxf.mainTab.bookpick.BookPickFragment.Companion.mIsSingleChoice
import com.telneria.xxf.mainTab.bookpick.adapter.DepartListAdapter
import com.telneria.xxf.mainTab.bookpick.adapter.DepartTipAdapter
import com.telneria.xxf.mainTab.bookpick.entry.BookPickEvent
import com.telneria.xxf.mainTab.bookpick.entry.DepartListData
import com.telneria.xxf.mainTab.mine.decoration.CRMBottomSpaceDecoration
import com.telneria.xxf.mainTab.mine.dialog.BookPickDialog
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.AddressBookDepartData
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.BookCollectItem
import com.telneria.xxf.mainTab.mine.subAddressBook.present.AddressBookPresent
import com.platform.h5.pulgin.bus.RxBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.yokeyword.fragmentation.SupportActivity

/**
 * Acts as the refresh listener for the SmartRecyclerView, the child-click listener for both
 * adapters and the checkbox listener for DepartListAdapter, so every interaction is routed back
 * into this fragment.
 */
class DepartmentPickFragment : BaseMainFragment(), OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, DepartListAdapter.OnDepartPickClickListener {

    /**
     * Breadcrumb path from the root to the department whose contents are listed; index 0 is the
     * root set in refreshSrcListDepartData.
     */
    private lateinit var mDepartTipAdapter: DepartTipAdapter
    /**
     * Mixed rows for the current department: DepartListData sub-departments, then one
     * DepartListBean member header, then that department's user items.
     */
    private lateinit var mDepartListAdapter: DepartListAdapter
    private lateinit var mRecyclerView: RecyclerView
    /**
     * Built on the first tap of the count label and reused after that.
     */
    private var mBookPickDialog: BookPickDialog? = null

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<RecyclerView>(R.id.tip_recyclerView).layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mDepartTipAdapter = DepartTipAdapter().also {
            requireView().findViewById<RecyclerView>(R.id.tip_recyclerView).adapter = it
        }
        mDepartTipAdapter.setOnItemChildClickListener(this)
        requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).setOnRefreshListener(this)
        mRecyclerView = requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView
                .also {
                    it.layoutManager = LinearLayoutManager(context)
                    // mDepartListAdapter is assigned inside this also block, so this must run
                    // before the apply below touches the lateinit field.
                    mDepartListAdapter = DepartListAdapter()
                    it.adapter = mDepartListAdapter
                    it.addItemDecoration(CRMBottomSpaceDecoration())
                }
        mDepartListAdapter.apply {
            // A whole level is loaded at once, so paging is off; the empty layout shows when a
            // department has neither sub-departments nor users.
            setEnableLoadMore(false)
            setEmptyView(R.layout.crm_common_empty_layout, mRecyclerView)
            setOnItemChildClickListener(this@DepartmentPickFragment)
            // Checkbox taps on department, member-header and user rows come back through
            // onDepartDealClick, onUserVirtualDepartDealClick and onUserDealClick.
            mOnDepartPickClickListener = this@DepartmentPickFragment
        }

        // The footer with the count and confirm button exists only in multi-choice mode, so the
        // count is only filled in then.
        requireView().findViewById<FrameLayout>(R.id.flly_choice_parent).visibility = if (mIsSingleChoice) View.GONE else View.VISIBLE
        if (!mIsSingleChoice) {
            refreshSelectCount()
        }
    }

    /**
     * Shows how many users are in the shared map and enables confirm when the map is non-empty or
     * an empty pick is allowed; an empty map with mIsPickCanEmpty false leaves confirm disabled.
     * It reads views, so it needs the fragment's view to exist.
     */
    fun refreshSelectCount() {
        requireView().findViewById<TextView>(R.id.tv_pick_num).text = "已选择：" + mBookSelectedMap.size + " 人"
        requireView().findViewById<EasyButton>(R.id.tv_pick_confirm).isEnabled = mIsPickCanEmpty || mBookSelectedMap.size > 0
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back)
        setClickListeners(requireView().findViewById<EasyButton>(R.id.btn_search),
                requireView().findViewById<TextView>(R.id.tv_pick_clear),
                requireView().findViewById<EasyButton>(R.id.tv_pick_confirm),
                requireView().findViewById<TextView>(R.id.tv_pick_num))
    }

    override fun onClick(v: View?, viewId: Int) {
        if (viewId == R.id.btn_search) {
            start(BookPickSearchFragment.newInstance())
        } else if (viewId == R.id.tv_pick_clear) {
            // Clearing only empties the shared map; onRefreshBookPicked then recomputes the
            // visible flags and the count from it.
            mBookSelectedMap.clear()
            onRefreshBookPicked()
        } else if (viewId == R.id.tv_pick_confirm) {
            onPickConfirmClick()
        } else if (viewId == R.id.tv_pick_num) {
            // The dialog's callbacks keep this list in step when the user removes entries, clears
            // or confirms from inside the dialog.
            if (mBookPickDialog == null) {
                mBookPickDialog = BookPickDialog.newInstance(requireActivity()).also {
                    it.onBookPickEvent(object : BookPickDialog.BookPickEvent {
                        override fun onBookPickDelRefresh(addressBookItem: BookCollectItem) {
                            // A removal in the dialog finds the same user id among the visible
                            // rows, copies the dialog's flag and runs the normal user toggle, so
                            // the map, header and department flags all update together.
                            mDepartListAdapter.data.forEach {
                                if (it is BookCollectItem) {
                                    if (addressBookItem.id == it.id) {
                                        it.isChoosed = addressBookItem.isChoosed
                                        onUserDealClick(it)
                                    }
                                }
                            }
                        }

                        override fun onPickClearClick() {
                            // Recomputes the flags without opening the loading dialog.
                            onRefreshBookPicked(false)
                        }

                        override fun onPickConfirmClick() {
                            this@DepartmentPickFragment.onPickConfirmClick()
                        }

                    })
                }
            }
            // Refilled on every open with the current map and the address book data held by
            // BookPickFragment; the !! expects that fragment to be in the activity's stack.
            mBookPickDialog?.updateDepartPickData(mBookSelectedMap, (BookPickFragment.getInstance(activity as SupportActivity)!!.mAddressBookAdapter).data)
            mBookPickDialog?.showDialog()
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        when (view.id) {
            // Tapping a department row drills into it: it is appended to the breadcrumb unless
            // already there, then the list is rebuilt for it.
            R.id.rly_depart_list_parent -> {
                val item = mDepartListAdapter.getItem(position) as DepartListData
                if (!mDepartTipAdapter.data.contains(item)) {
                    mDepartTipAdapter.addData(item)
                    mDepartTipAdapter.notifyDataSetChanged()
                }
                refreshListDepartUsers(item)
            }
            R.id.tv_tip_title -> {//回退到点击的导航层级
                try {
                    val adapterItem = mDepartTipAdapter.getItem(position)
                    // Removing from the end down to position + 1 keeps the lower indices valid;
                    // with four crumbs and a tap on index 1, indices 3 and 2 go and the tapped
                    // crumb becomes the last one.
                    for (i in mDepartTipAdapter.data.size - 1 downTo position + 1) {
                        mDepartTipAdapter.remove(i)
                    }
                    mDepartTipAdapter.notifyItemChanged(position)
                    refreshListDepartUsers(adapterItem)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * This screen is popped first, then the BookPickFragment found in the activity runs its own
     * confirm on the shared map. Called from the footer, from the dialog and, in single-choice
     * mode, after a user tap.
     */
    fun onPickConfirmClick() {
        hideKeyboard()
        pop()
        mSupportActivity?.let {
            BookPickFragment.getInstance(it)!!.onPickConfirmClick()
        }
    }

    /**
     * Takes the row's current isChoosed as the new state, pushes it through the department's whole
     * subtree into the map, recomputes the other department rows of the same list, then re-derives
     * member-header flags before redrawing.
     */
    override fun onDepartDealClick(departItem: DepartListData) {
        showLoadingDialog()
        try {
            launch(Dispatchers.Default) {

                //递归更新当前部门及其下级部门的选中值
                dynamicAddOrDelDepartData(departItem)

                //重新刷新当前列表时间的选中状态
                departItem.parentDepart.departList?.let { departs ->
                    departs.forEach { tempDepart ->
                        if (tempDepart != departItem) {
                            // The tapped department is skipped because its flag was set directly
                            // and must not be overwritten by the recursive check.
                            tempDepart.isChoosed = dynamicCalculateDepartIsSelected(tempDepart)
                        }
                    }
                }
                // Each member header starts checked and is cleared by the first of its users
                // missing from the map; the users' own flags are reset from the map on the way.
                mDepartListAdapter.data.forEach { entity ->
                    if (entity is AddressBookDepartData.DepartListBean) {
                        entity.isChoosed = true
                        entity.userList?.let { items ->
                            items.forEach {
                                if (mBookSelectedMap.containsKey(it.id)) {
                                    it.isChoosed = true
                                } else {
                                    it.isChoosed = false
                                    entity.isChoosed = false
                                }
                            }
                        }
                    }
                }

                withContext(Dispatchers.Main) {
                    try {
                        //告知UI更新
                        mDepartListAdapter.notifyDataSetChanged()
                        refreshSelectCount()
                    } finally {
                        dismissLoadingDialog()
                    }
                }
            }
        } catch (e: Exception) {
            dismissLoadingDialog()
        }
    }

    /**
     * Copies a department's isChoosed down its subtree and into the map. Selecting adds only users
     * not already in the map, marking each as chosen; deselecting removes every user id but leaves
     * the user objects' flags as they are. A department with userNum 0 or less is skipped
     * entirely, sub-departments included.
     */
    fun dynamicAddOrDelDepartData(departListData: DepartListData) {
        if (departListData.userNum <= 0) {
            return
        }
        val isChoosed = departListData.isChoosed
        //处理当前部门的用户
        departListData.userList?.let { users ->
            users.forEach {
                if (isChoosed) {
                    if (!mBookSelectedMap.containsKey(it.id)) {
                        it.isChoosed = isChoosed
                        mBookSelectedMap[it.id] = it
                    }
                } else {
                    mBookSelectedMap.remove(it.id)
                }
            }
        }
        //向下级部门传递选中状态
        departListData.departList?.let { departs ->
            departs.forEach {
                // Each child takes the parent's state before recursing, because the recursive call
                // reads the child's own isChoosed.
                it.isChoosed = isChoosed
                if (it.userNum > 0) {
                    dynamicAddOrDelDepartData(it)
                }
            }
        }
    }


    /**
     * Handles the member header checkbox: each direct user of the department follows the header's
     * state in both its flag and the map, then the department rows listed with it are recomputed.
     * Sub-departments' users are not touched.
     */
    override fun onUserVirtualDepartDealClick(adapterItemData: AddressBookDepartData.DepartListBean) {
        showLoadingDialog()
        try {
            launch(Dispatchers.Default) {
                adapterItemData.userList?.forEach { it ->
                    if (adapterItemData.isChoosed) {
                        it.isChoosed = true
                        mBookSelectedMap.put(it.id, it)
                    } else {
                        it.isChoosed = false
                        mBookSelectedMap.remove(it.id)
                    }
                }

                // An exception while recomputing is swallowed so the redraw and the dialog
                // dismissal below still run.
                try {
                    adapterItemData.parentDepart.departList?.let { departs ->
                        departs.forEach {
                            it.isChoosed = dynamicCalculateDepartIsSelected(it)
                        }
                    }
                } catch (e: Exception) {
                }

                withContext(Dispatchers.Main) {
                    try {
                        //告知UI更新
                        mDepartListAdapter.notifyDataSetChanged()
                        refreshSelectCount()
                    } finally {
                        dismissLoadingDialog()
                    }
                }
            }
        } catch (e: Exception) {
            dismissLoadingDialog()
        }
    }


    /**
     * Applies one user's flag to the map, re-derives header and department flags and redraws; in
     * single-choice mode the first change confirms and leaves instead of redrawing.
     */
    override fun onUserDealClick(adapterItemData: BookCollectItem) {
        showLoadingDialog()
        try {
            launch(Dispatchers.Default) {

                if (adapterItemData.isChoosed) {
                    mBookSelectedMap.put(adapterItemData.id, adapterItemData)
                } else {
                    mBookSelectedMap.remove(adapterItemData.id)
                }

                //一、重新判断当前列表部门的状态
                mDepartListAdapter.data.forEach { entity ->
                    if (entity is AddressBookDepartData.DepartListBean) {
                        // When the user was selected, each header is rechecked against the map, so
                        // two of three users in the map leaves it unchecked; when the user was
                        // deselected, the header is simply unchecked and its users' flags stay as
                        // they are.
                        entity.isChoosed = adapterItemData.isChoosed
                        entity.userList?.let { items ->
                            if (adapterItemData.isChoosed) {
                                items.forEach {
                                    if (mBookSelectedMap.containsKey(it.id)) {
                                        it.isChoosed = true
                                    } else {
                                        it.isChoosed = false
                                        entity.isChoosed = false
                                    }
                                }
                            }
                        }
                    }
                }
                //二、递归更新父级节点部门的状态
                try {
                    // A user row's parentDepart is the department being shown, so its departList
                    // holds the department rows currently on screen.
                    adapterItemData.parentDepart.departList?.let { departs ->
                        departs.forEach {
                            it.isChoosed = dynamicCalculateDepartIsSelected(it)
                        }
                    }
                } catch (e: Exception) {
                }

                withContext(Dispatchers.Main) {
                    try {
                        //告知UI更新
                        if (mIsSingleChoice) {
                            //执行自动确认事件
                            onPickConfirmClick()
                        } else {
                            mDepartListAdapter.notifyDataSetChanged()
                            refreshSelectCount()
                        }
                    } finally {
                        dismissLoadingDialog()
                    }
                }
            }
        } catch (e: Exception) {
            dismissLoadingDialog()
        }
    }

    /**
     * A failed tree load still has to end the refresh state; other request ids are left to the
     * base class.
     */
    override fun onBusinessFailed(id: String, code: Int, message: String?) {
        super.onBusinessFailed(id, code, message)
        if (id == CRMApiUrl.CRM_PHONEBOOK_GETDEPARTANDUSERTREE) {
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView)?.finishRefresh()
        }
    }

    override fun onRequestFailed(id: String, exception: CommonException?) {
        super.onRequestFailed(id, exception)
        if (id == CRMApiUrl.CRM_PHONEBOOK_GETDEPARTANDUSERTREE) {
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView)?.finishRefresh()
        }
    }

    override fun onDataSuccessed(id: String, data: Any?) {
        when (id) {
            CRMApiUrl.CRM_PHONEBOOK_GETDEPARTANDUSERTREE -> {
                requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).finishRefresh()
                // Once the tree is loaded the SmartRecyclerView is disabled; drilling in and out
                // afterwards works on the loaded tree without new requests.
                requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).isEnabled = false
                refreshSrcListDepartData(data)
            }
        }
    }

    /**
     * Resets the breadcrumb to the returned root alone, giving it a default name when its name is
     * blank, and lists its contents. A null result leaves the breadcrumb empty and the list
     * cleared.
     */
    private fun refreshSrcListDepartData(data: Any?) {
        mDepartTipAdapter.data.clear()
        //先填充 顶部的部门renders,再渲染列表的下级部门
        (data as DepartListData?).let {
            if (it != null) {
                if (it.departmentName.isNullOrEmpty()) {
                    it.departmentName = "全公司"
                }
                mDepartTipAdapter.addData(it)
            } else {
                mDepartTipAdapter.notifyDataSetChanged()
            }
            refreshListDepartUsers(it)
        }
    }

    /**
     * Replaces the list with one department's contents: its sub-departments with flags recomputed
     * from the map, then, if it has a userList, a member header followed by all its users. Rows
     * are built in a separate list off the main thread and swapped in on the main thread, where
     * the loading dialog is dismissed.
     */
    private fun refreshListDepartUsers(parentDepartData: DepartListData?, isRefreshSelectCount: Boolean = false) {
        showLoadingDialog()
        try {
            // Emptied at once so the previous department's rows are not shown while the new ones
            // are built.
            mDepartListAdapter.data.clear()
            mDepartListAdapter.notifyDataSetChanged()
            parentDepartData?.let {
                val departList = it.departList
                val userList = it.userList
                if (!departList.isNullOrEmpty() || !userList.isNullOrEmpty()) {
                    val newData = mDepartListAdapter.data.toMutableList().apply { clear() }
                    launch(Dispatchers.Default) {
                        departList?.let {
                            it.forEach {
                                //需要反向绑定父级列表，用于判断其父级节点是否回填选中状态
                                it.parentDepart = parentDepartData
                                it.isChoosed = dynamicCalculateDepartIsSelected(it)
                                newData.add(it)
                            }
                        }
                        userList?.let {
                            //部门成员条目
                            newData.add(AddressBookDepartData.DepartListBean().apply {
                                itemType = 2
                                setIdentifyingName(if (parentDepartData.departmentName.isNullOrEmpty()) "部门成员" else parentDepartData.departmentName + "成员")
                                parentDepart = parentDepartData
                                this.userList = parentDepartData.userList

                                var isParentAllSelected = true
                                it.forEach {
                                    //需要反向绑定父级列表，用于判断其父级节点是否回填选中状态
                                    it.parentDepart = parentDepartData
                                    if (mBookSelectedMap.containsKey(it.id)) {
                                        it.isChoosed = true
                                        // Putting a selected user back replaces the stored object
                                        // for that id with the one from this tree.
                                        mBookSelectedMap.put(it.id, it)
                                    } else {
                                        it.isChoosed = false
                                        isParentAllSelected = false
                                    }
                                }
                                // The header is checked only when every user is in the map; with
                                // users A, B and C and only A and C selected it stays unchecked.
                                isChoosed = isParentAllSelected
                            })
                            newData.addAll(parentDepartData.userList)
                        }
                        withContext(Dispatchers.Main) {
                            try {
                                //告知UI更新
                                mDepartListAdapter.data.clear()
                                mDepartListAdapter.data.addAll(newData)
                                mDepartListAdapter.notifyDataSetChanged()

                            } finally {
                                if (isRefreshSelectCount) {
                                    refreshSelectCount()
                                }
                                dismissLoadingDialog()
                            }
                        }
                    }
                    // Returning here skips the dismissal below, since the coroutine dismisses the
                    // loading dialog itself.
                    return
                }
            }
            try {
                // Reached for a null department or one with no sub-departments and no users: the
                // list stays empty and the empty view shows.
                mDepartListAdapter.notifyDataSetChanged()
            } finally {
                dismissLoadingDialog()
            }

        } catch (e: Exception) {
            dismissLoadingDialog()
        }
    }


    override fun initAnimationEndData() {
        // The first load starts when the enter animation ends, by calling the refresh handler
        // directly.
        onRefresh(requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView))
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Requests the whole department and user tree with the excluded user ids and auth filter
        // flag shared through BookPickFragment; the result arrives in onDataSuccessed or one of
        // the failure callbacks.
        mAddressBookPresent.departAndUserTree(mExcludeUserIds, mIsNeedAuthFilter)
    }

    companion object {
        fun newInstance(): DepartmentPickFragment {
            return DepartmentPickFragment()
        }

        fun getInstance(mainActivity: SupportActivity): DepartmentPickFragment? {
            // Looks up an instance in the activity's fragment stack; null when none is there.
            return mainActivity.findFragment(DepartmentPickFragment::class.java)
        }
    }

    private lateinit var mAddressBookPresent: AddressBookPresent

    override fun initPresenter() {
        mAddressBookPresent = AddressBookPresent().also {
            addPresenter(it)
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_department_pick
    }

    override fun registerRxBus() {
        // Bus type 101 pops this screen; type 102 recomputes the flags from the map unless this
        // fragment is already destroyed.
        addDisposable(RxBus.getDefault().toObservable(BookPickEvent::class.java)
                .subscribe(Consumer {
                    when (it.type) {
                        101 -> {
                            pop()
                        }
                        102 -> {
                            if (!mFragmentIsDestroy) {
                                onRefreshBookPicked()
                            }
                        }
                    }
                }))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posting type 102 lets the remaining BookPickEvent subscribers re-read the shared map
        // once this screen is gone.
        RxBus.getDefault().post(BookPickEvent(102))
    }

    /**
     * Recomputes every visible row's flag from the map and redraws; used after the map changes
     * elsewhere, such as a clear or a bus event. With isShowDialog false no loading dialog is
     * opened, though the dismissal still runs.
     */
    private fun onRefreshBookPicked(isShowDialog: Boolean = true) {
        if (isShowDialog) {
            showLoadingDialog()
        }
        try {
            launch(Dispatchers.Main) {
                // Department rows are recomputed recursively from the map on the main thread.
                // Member rows are checked only if every user in them is selected.
                mDepartListAdapter.data.forEach { entity ->
                    if (entity is DepartListData) {
                        entity.isChoosed = dynamicCalculateDepartIsSelected(entity)
                    } else if (entity is AddressBookDepartData.DepartListBean) {
                        entity.isChoosed = true
                        entity.userList?.let { items ->
                            items.forEach {
                                if (mBookSelectedMap.containsKey(it.id)) {
                                    it.isChoosed = true
                                } else {
                                    it.isChoosed = false
                                    entity.isChoosed = false
                                }
                            }
                        }
                    }
                }
                withContext(Dispatchers.Main) {
                    try {
                        mDepartListAdapter.notifyDataSetChanged()
                        refreshSelectCount()
                    } finally {
                        dismissLoadingDialog()
                    }
                }
            }
        } catch (e: Exception) {
            dismissLoadingDialog()
        }
    }

    /**
     * True only when the department has users and every one of its own users, and every one in
     * each sub-department with users, is in the map. With users A and B plus a sub-department
     * holding C, a map of {A, B} gives false and adding C gives true; userNum 0 always gives
     * false.
     */
    fun dynamicCalculateDepartIsSelected(departListData: DepartListData): Boolean {
        if (departListData.userNum <= 0) {
            return false
        }

        //判断当前部门用户是否全部选中
        departListData.userList?.let { users ->
            users.forEach {
                if (!mBookSelectedMap.containsKey(it.id)) {
                    return false
                }
            }
        }
        //递归判断下级部门
        departListData.departList?.let { departs ->
            departs.forEach {
                // Sub-departments without users are ignored rather than counted as unselected, so
                // a department whose only child is empty still reads as selected once all its own
                // users are.
                if (it.userNum > 0 && !dynamicCalculateDepartIsSelected(it)) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Sets each user's flag from the map throughout a subtree, recursing into every sub-department
     * whatever its userNum.
     */
    private fun onRefreshALLBookPicked(topDepartItem: DepartListData?) {
        //重新刷新当前层级所有用户的数据
        topDepartItem?.userList?.let { users ->
            users.forEach {
                it.isChoosed = mBookSelectedMap.containsKey(it.id)
            }
        }
        topDepartItem?.departList?.let { depart ->
            depart.forEach {
                onRefreshALLBookPicked(it)
            }
        }
    }


}
