/*
 * Shows a refreshable list of collected address-book entries for picking, keeping each row's check
 * in step with the selection map held statically on BookPickFragment. A pull to refresh, or the
 * end of the enter animation, calls the presenter's listCollect with that fragment's exclusion ids
 * and auth-filter flag. A successful reply ends the refresh and rebuilds the adapter, checking
 * rows already in the map. Row taps, the clear button, the selection dialog and RxBus events all
 * write or reread that shared map, then redraw rows and the count. In single-choice mode the
 * footer is hidden and a row tap confirms at once.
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
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.mainTab.bookpick.adapter.CollectPickAdapter
import com.telneria.xxf.mainTab.bookpick.entry.BookPickEvent
import com.telneria.xxf.mainTab.mine.decoration.CRMBottomSpaceDecoration
import com.telneria.xxf.mainTab.mine.dialog.BookPickDialog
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
 * Acting as the refresh listener lets the SmartRecyclerView's pull call onRefresh, and acting as
 * the adapter listener routes row taps to onDealClick.
 */
class CollectPickFragment : BaseMainFragment(), OnRefreshListener,
    CollectPickAdapter.OnCollectPickClickListener {
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mCollectPickAdapter: CollectPickAdapter
    private lateinit var mMineCollectPresent: AddressBookPresent
    /**
     * Built on the first tap of the count label and then reused, so its callbacks are registered
     * only once.
     */
    private var mBookPickDialog:BookPickDialog? = null

    companion object {
        fun newInstance(): CollectPickFragment {
            return CollectPickFragment()
        }

        /**
         * The cast is to a non-null type, so it throws if the lookup returns null.
         */
        fun getInstance(mainActivity: SupportActivity): CollectPickFragment {
            return mainActivity.findFragment(
                CollectPickFragment::class.java) as CollectPickFragment
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initPresenter() {
        mMineCollectPresent = AddressBookPresent()
        addPresenter(mMineCollectPresent)
    }

    /**
     * Only two event types are handled: 103 rereads the shared map into the rows and 101 pops this
     * page; any other type is ignored.
     */
    override fun registerRxBus() {
        addDisposable(RxBus.getDefault().toObservable(BookPickEvent::class.java).subscribe(object:
            Consumer<BookPickEvent> {
            override fun accept(data: BookPickEvent) {
                when (data.type) {
                    103 -> onRefreshBookPicked()
                    101 -> pop()
                }
            }
        }))
    }

    override fun getContentLayoutId() = R.layout.crm_fragment_collect_pick

    override fun initView(savedInstanceState: Bundle?) {
        // The same SmartRecyclerView hosts both pull-to-refresh and the list itself.
        requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).setOnRefreshListener(this)
        //装配数据
        mRecyclerView =
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mCollectPickAdapter = CollectPickAdapter()
        mRecyclerView.adapter = mCollectPickAdapter
        mRecyclerView.addItemDecoration(CRMBottomSpaceDecoration())
        // The request takes no page arguments and refreshData replaces the whole list, so there is
        // nothing further to load.
        mCollectPickAdapter.setEnableLoadMore(false)

        mCollectPickAdapter.setEmptyView(R.layout.crm_common_empty_layout, mRecyclerView)
        mCollectPickAdapter.mOnCollectPickClickListener = this
        // In single-choice mode the footer with count, clear and confirm is hidden, since a row
        // tap confirms directly.
        requireView().findViewById<FrameLayout>(R.id.flly_choice_parent).setVisibility(if (BookPickFragment.mIsSingleChoice) View.GONE else View.VISIBLE)
        if (!BookPickFragment.mIsSingleChoice) {
            refreshSelectCount()
        }
    }

    /**
     * The label shows the map size, and confirm stays enabled with an empty map only when
     * mIsPickCanEmpty is set; for example, 0 picked with that flag false disables it, while 2
     * picked enables it.
     */
    fun refreshSelectCount(){
        requireView().findViewById<TextView>(R.id.tv_pick_num).setText("已选择："+ BookPickFragment.mBookSelectedMap.size+" 人")
        requireView().findViewById<EasyButton>(R.id.tv_pick_confirm).setEnabled(if (BookPickFragment.mIsPickCanEmpty) true else BookPickFragment.mBookSelectedMap.size > 0)
    }

    /**
     * The first load waits for the enter animation to finish.
     */
    override fun initAnimationEndData() {
        onRefresh(requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView))
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mMineCollectPresent.listCollect(BookPickFragment.mExcludeUserIds, BookPickFragment.mIsNeedAuthFilter)
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back)
        setClickListeners(requireView().findViewById(R.id.btn_search), requireView().findViewById(R.id.tv_pick_clear), requireView().findViewById(R.id.tv_pick_confirm), requireView().findViewById(R.id.tv_pick_num))
    }

    override fun onClick(v: View, id: Int) {
        when (id) {
            R.id.btn_search -> {
                start(CollectPickSearchFragment.newInstance())
            }
            R.id.tv_pick_clear -> {
                // Emptying the map and resyncing unchecks every row and sets the count back to 0.
                BookPickFragment.mBookSelectedMap.clear()
                onRefreshBookPicked()
            }
            R.id.tv_pick_confirm -> {
                onPickConfirmClick()
            }
            R.id.tv_pick_num -> {
                // The dialog needs a non-null activity; this forces it.
                if (mBookPickDialog == null) {
                    mBookPickDialog = BookPickDialog.newInstance(activity!!)
                    mBookPickDialog!!.onBookPickEvent(object : BookPickDialog.BookPickEvent {
                        override fun onBookPickDelRefresh(addressBookItem: BookCollectItem) {
                            onRefreshBookUnPicked(addressBookItem)
                        }

                        override fun onPickClearClick() {
                            // Clearing from inside the dialog resyncs without the loading dialog.
                            onRefreshBookPicked(false)
                        }

                        override fun onPickConfirmClick() {
                            this@CollectPickFragment.onPickConfirmClick()
                        }
                    })
                }
                // The dialog is handed the current map and the parent BookPickFragment's adapter
                // data each time it opens, so it shows the latest selection.
                val bookPickDialog: BookPickDialog = mBookPickDialog!!
                bookPickDialog.updatePickData(BookPickFragment.mBookSelectedMap, BookPickFragment.getInstance(
                    getActivity() as SupportActivity).mAddressBookAdapter.data)
                bookPickDialog.showDialog()
            }
        }
    }

    /**
     * Steps run in order: hide the keyboard, pop this page, then let the parent BookPickFragment
     * finish the pick. With no mSupportActivity, that last step is skipped.
     */
    fun onPickConfirmClick() {
        hideKeyboard()
        pop()
        mSupportActivity?.run {
            BookPickFragment.getInstance(this).onPickConfirmClick()
        }
    }

    /**
     * The map is keyed by id, so checking an id already present overwrites its entry instead of
     * adding a second one.
     */
    override fun onDealClick(addressBookItem: BookCollectItem) {
        if (addressBookItem.isChoosed) {
            BookPickFragment.mBookSelectedMap[addressBookItem.id] = addressBookItem
        } else {
            BookPickFragment.mBookSelectedMap.remove(addressBookItem.id)
        }
        if (BookPickFragment.mIsSingleChoice) {
            onPickConfirmClick()
        } else {
            refreshSelectCount()
        }
    }

    /**
     * Both failure callbacks stop the refresh spinner only for the listCollect request; other ids
     * go to the base handling alone.
     */
    override fun onBusinessFailed(id: String, code: Int, message: String) {
        super.onBusinessFailed(id, code, message)
        if (id == CRMApiUrl.CRM_PHONEBOOK_LISTCOLLECT) {
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).finishRefresh()
        }
    }

    override fun onRequestFailed(id: String, exception: CommonException?) {
        super.onRequestFailed(id, exception)
        if (id == CRMApiUrl.CRM_PHONEBOOK_LISTCOLLECT) {
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).finishRefresh()
        }
    }

    override fun onDataSuccessed(id: String, data: Any?) {
        if (id == CRMApiUrl.CRM_PHONEBOOK_LISTCOLLECT) {
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).finishRefresh()
            refreshData(data)
        }
    }

    private fun refreshData(data: Any?) {
        //清空所有数据，重新加载
        mCollectPickAdapter.data.clear()
        try {
            val addressBookList: List<BookCollectItem>? = data as List<BookCollectItem>?
            if (addressBookList != null && addressBookList.isNotEmpty()) {
                //先把数据装配好
                launch(Dispatchers.Default) {
                    // A listed item whose id is already selected is checked and replaces its map
                    // entry, so the map holds the instance on screen. For example, with map {7}
                    // and rows 7 and 9, row 7 is checked and map[7] becomes that row.
                    if (BookPickFragment.mBookSelectedMap.size > 0) {
                        for (addressBookItem in addressBookList) {
                            if (BookPickFragment.mBookSelectedMap.containsKey(addressBookItem.id)) {
                                addressBookItem.isChoosed = true
                                BookPickFragment.mBookSelectedMap.put(addressBookItem.id, addressBookItem)
                            }
                        }
                    }
                    // The adapter is only touched back on the main thread.
                    withContext(Dispatchers.Main) {
                        mCollectPickAdapter.addData(addressBookList)
                    }
                }
            } else {
                // Nothing to add, so a plain notify redraws the cleared adapter and shows the
                // empty view.
                mCollectPickAdapter.notifyDataSetChanged()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 取消个人通讯录的选中状态
     */
    private fun onRefreshBookUnPicked(addressBookItem: BookCollectItem) {
        // The index is counted by hand to notify just the matching row's position. A row is
        // unchecked only if the map no longer holds its id, meaning the dialog removed it.
        try {
            val data: MutableList<BookCollectItem> = mCollectPickAdapter.getData()
            var index = 0
            for (item in data) {
                if (item.id == addressBookItem.id) {
                    //找到了数据信息进行取消操作
                    if (!BookPickFragment.mBookSelectedMap.containsKey(item.id)) {
                        item.isChoosed = false
                        mCollectPickAdapter.notifyItemChanged(index)
                    }
                }
                ++index
            }
        } finally {
            // The count is refreshed even if the walk throws.
            refreshSelectCount()
        }
    }

    /**
     * 模拟刷新一次页面显示选中信息
     */
    private fun onRefreshBookPicked(isShowDialog: Boolean = true) {
        // The loading dialog appears only when asked for, and the inner finally is what dismisses
        // it.
        if (isShowDialog) {
            showLoadingDialog()
        }
        try {
            launch(Dispatchers.Main){
                // Every row's check state is recomputed from the shared selection map on the main
                // thread, so this covers both clearing and changes made on other pages.
                val data: MutableList<BookCollectItem> = mCollectPickAdapter.data
                for (item in data) {
                    item.isChoosed =
                        BookPickFragment.mBookSelectedMap.containsKey(item.id)
                }
                withContext(Dispatchers.Main) {
                    try {
                        // The pass can finish after the fragment is gone; its views are then left
                        // untouched.
                        if (!mFragmentIsDestroy) {
                            mCollectPickAdapter.notifyDataSetChanged()
                            refreshSelectCount()
                        }
                    } finally {
                        dismissLoadingDialog()
                    }

                }
            }
        }catch (e:Exception){
            // Reached only if starting the coroutine throws, so the dialog shown above is not left
            // open.
            dismissLoadingDialog()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // A type 102 event is posted on the bus once this fragment is destroyed.
        RxBus.getDefault().post(BookPickEvent(102))
    }
}
