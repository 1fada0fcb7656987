/*
 * A search screen for picking collected contacts. A non-empty query goes to AddressBookPresent,
 * and results come back through onDataSuccessed keyed by request tag. Results are then marked
 * against mBookSelectedMap, a selection map kept in BookPickFragment's companion and shared with
 * that fragment and the pick dialog. Row taps add or remove entries by id: in single-choice mode a
 * tap confirms at once, otherwise the count bar refreshes. Confirming pops this fragment before
 * forwarding to CollectPickFragment, which is looked up from the same activity.
 */
package com.telneria.xxf.mainTab.bookpick

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.BaseSearchFragment
import com.telneria.xxf.mainTab.bookpick.BookPickFragment.Companion.mBookSelectedMap
import com.telneria.xxf.mainTab.bookpick.BookPickFragment.Companion.mExcludeUserIds
import com.telneria.xxf.mainTab.bookpick.BookPickFragment.Companion.mIsNeedAuthFilter
import com.telneria.xxf.mainTab.bookpick.adapter.CollectPickAdapter
import com.telneria.xxf.mainTab.bookpick.entry.BookPickEvent
import com.telneria.xxf.mainTab.mine.dialog.BookPickDialog
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.BookCollectItem
import com.telneria.xxf.mainTab.mine.subAddressBook.present.AddressBookPresent
import com.telneria.xxf.views.holder.MultiBaseViewHolder
import com.platform.h5.pulgin.bus.RxBus
import kotlinx.android.synthetic.main.crm_fragment_collect_pick_search.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.yokeyword.fragmentation.SupportActivity

/**
 * 收藏联系人选择的搜索 fragment
 */
class CollectPickSearchFragment : BaseSearchFragment<BookCollectItem>(),CollectPickAdapter.OnCollectPickClickListener {
    /**
     * Created in initPresenter, so it must run before any searchContent call or the lateinit
     * access throws.
     */
    private lateinit var mMineCollectPresent: AddressBookPresent
    /**
     * Built on the first tap of the count text and reused afterwards, so its callbacks are bound
     * only once.
     */
    private var mBookPickDialog: BookPickDialog? = null

    override fun initPresenter() {
        mMineCollectPresent = AddressBookPresent()
        addPresenter(mMineCollectPresent)
    }

    /**
     * An event of type 101 closes this fragment; other types are ignored. The subscription is
     * registered through addDisposable.
     */
    override fun registerRxBus() {
        addDisposable(RxBus.getDefault()
            .toObservable(BookPickEvent::class.java).subscribe {
                if (it.type == 101){
                    pop()
                }
            }
        )
    }

    override fun getContentLayoutId(): Int = R.layout.crm_fragment_collect_pick_search

    /**
     * Row taps reach onDealClick through this listener.
     */
    override fun initSearchAdapter(): BaseQuickAdapter<BookCollectItem, MultiBaseViewHolder> {
        return CollectPickAdapter().apply {
            mOnCollectPickClickListener = this@CollectPickSearchFragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        et_search.hint = "搜索姓名或手机号"
        et_search.requestFocus()
        showKeyboard(et_search)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // In single-choice mode the selection bar stays hidden and the count is never set, since a
        // tap confirms immediately.
        flly_choice_parent.visibility = if (!BookPickFragment.mIsSingleChoice) View.VISIBLE else View.GONE
        if (!BookPickFragment.mIsSingleChoice) {
            refreshSelectCount()
        }
    }

    /**
     * For example, with mIsPickCanEmpty false and an empty map, confirm is disabled; one selected
     * contact enables it.
     */
    fun refreshSelectCount(){
        tv_pick_num.text = "已选择：${mBookSelectedMap.size} 人"
        tv_pick_confirm.isEnabled = BookPickFragment.mIsPickCanEmpty ||
                mBookSelectedMap.size > 0
    }

    /**
     * An empty query clears the tip and list without a request; otherwise the answer arrives via
     * onDataSuccessed or the failure callbacks.
     */
    override fun searchContent(content: String) {
        if (TextUtils.isEmpty(content)) {
            tv_search_tip.text = ""
            mSearchAdapter.setNewData(null)
        } else {
            mMineCollectPresent.getSearchListCollect(content,
                mExcludeUserIds,mIsNeedAuthFilter)
        }
    }

    /**
     * Child-view clicks are ignored; selection goes through onDealClick instead.
     */
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View,
        position: Int,
    ) {
    }

    override fun initEventListener() {
        super.initEventListener()
        setClickListeners(tv_pick_clear,tv_pick_confirm,tv_pick_num)
    }

    override fun onClick(view: View, id: Int) {
        when (id) {
            R.id.tv_pick_clear -> {
                // After emptying the shared map, every row's isChoosed is re-synced from it,
                // behind a loading dialog.
                mBookSelectedMap.clear()
                onRefreshBookPicked()
            }
            R.id.tv_pick_confirm ->{
                onPickConfirmClick()
            }
            R.id.tv_pick_num ->{
                if (mBookPickDialog == null) {
                    mBookPickDialog = BookPickDialog.newInstance(activity!!)
                    // Deleting one entry unmarks just that row, clearing re-syncs without a
                    // loading dialog, and confirming takes the same path as the confirm button.
                    mBookPickDialog?.onBookPickEvent(object :BookPickDialog.BookPickEvent{
                        override fun onBookPickDelRefresh(addressBookItem: BookCollectItem) {
                            onRefreshBookUnPicked(addressBookItem)
                        }
                        override fun onPickClearClick() {
                            onRefreshBookPicked(false)
                        }
                        override fun onPickConfirmClick() {
                            this@CollectPickSearchFragment.onPickConfirmClick()
                        }
                    })
                }
                mBookPickDialog?.apply {
                    val forClass = BookPickFragment.getInstance((activity as SupportActivity))
                    // The dialog gets the shared map plus the adapter data of the BookPickFragment
                    // found in this activity, so that fragment must exist there.
                    updatePickData(BookPickFragment.mBookSelectedMap,forClass.mAddressBookAdapter.data)
                    showDialog()
                }
            }
        }
    }

    /**
     * The item's isChoosed decides add or remove, keyed by id; adding an id already present
     * replaces its entry.
     */
    override fun onDealClick(addressBookItem: BookCollectItem) {
      if (addressBookItem.isChoosed){
          mBookSelectedMap[addressBookItem.id] = addressBookItem
      }else{
          mBookSelectedMap.remove(addressBookItem.id)
      }
      if (BookPickFragment.mIsSingleChoice){
          onPickConfirmClick()
      } else{
          refreshSelectCount()
      }
    }
    /**
     * Pops first and then forwards to CollectPickFragment; if mSupportActivity is null, nothing is
     * forwarded.
     */
    fun onPickConfirmClick() {
        hideKeyboard()
        pop()
        mSupportActivity?.apply {
            CollectPickFragment.getInstance(this).onPickConfirmClick()
        }
    }

    override fun onStartRequest(requestTag: String?) {
    }

    /**
     * Only the collect-list search tag shows the not-found tip; other tags are left to the base
     * class.
     */
    override fun onBusinessFailed(requestTag: String?, errorCode: Int, errorMsg: String?) {
        super.onBusinessFailed(requestTag, errorCode, errorMsg)
        if (CRMApiUrl.CRM_PHONEBOOK_LISTCOLLECT == requestTag) {
            tv_search_tip.text = "搜索不到相关信息"
        }
    }

    override fun onRequestFailed(requestTag: String?, error: CommonException?) {
        super.onRequestFailed(requestTag, error)
        if (CRMApiUrl.CRM_PHONEBOOK_LISTCOLLECT== requestTag) {
            tv_search_tip.text = "搜索不到相关信息"
        }
    }

    /**
     * Responses with any other id are ignored here.
     */
    override fun onDataSuccessed(id: String, data: Any?) {
        if (CRMApiUrl.CRM_PHONEBOOK_LISTCOLLECT== id) {
            refreshData(data)
        }
    }

    private fun refreshData(data: Any?) {
        // The list is cleared and redrawn before the async marking, so stale rows vanish at once.
        mSearchAdapter.data.clear()
        mSearchAdapter.notifyDataSetChanged()
        try {
            // If data is not a list, the cast throws, the empty catch swallows it, and the list
            // stays cleared with the tip unchanged.
            val list = data as List<BookCollectItem>?
            if (list != null && !list.isEmpty()) {
                // Matching rows are marked and their map entries are replaced by the row objects.
                // For example, if id 7 is in the map, row 7 shows as chosen, and later toggles and
                // the dialog see that same instance.
                launch(Dispatchers.Default) {
                    //已选用户集合标记
                    if (mBookSelectedMap.size > 0) {
                        for (data in list) {
                            if (mBookSelectedMap.containsKey(data.id)) {
                                data.isChoosed = true
                                mBookSelectedMap[data.id] = data
                            }
                        }
                    }
                    // The tip uses a safe call because the view may be gone, and rows are applied
                    // only while the fragment is not destroyed.
                    withContext(Dispatchers.Main) {
                        tv_search_tip?.text = "最佳匹配"
                        if (!mFragmentIsDestroy) {
                            mSearchAdapter.data.clear()
                            mSearchAdapter.data.addAll(list)
                            mSearchAdapter.notifyDataSetChanged()
                        }
                    }
                }
            } else {
                tv_search_tip.text = "搜索不到相关信息"
                mSearchAdapter.notifyDataSetChanged()
            }
        } catch (e : Exception){
        }

    }

    /**
     * 取消搜索列表中已不在已选集合里的条目的选中状态
     */
    private fun onRefreshBookUnPicked(bookItem: BookCollectItem) {
        // The finally block refreshes the count even if the loop throws.
        try {
            mSearchAdapter.data.forEachIndexed { index, data ->
                if (data.id == bookItem.id) {
                    // A row is unmarked only if its id is really absent from the map.
                    if (!mBookSelectedMap.containsKey(data.id)) {
                        data.isChoosed = false
                        mSearchAdapter.notifyItemChanged(index)
                    }
                }
            }
        } finally {
            refreshSelectCount()
        }
    }

    /**
     * 按已选集合同步搜索列表的选中状态
     */
    private fun onRefreshBookPicked(isShowDialog: Boolean = true) {
        // Passed as false when the dialog's clear triggers the re-sync.
        if (isShowDialog) {
            showLoadingDialog()
        }
        try {
            // The snapshot keeps the background loop off the adapter's live list. The item objects
            // are shared, so flag changes show after notify.
            val items = mSearchAdapter?.data!!.toList()
            launch(Dispatchers.Default) {
                for (data in items) {
                    data.isChoosed = mBookSelectedMap.containsKey(data.id)
                }
                withContext(Dispatchers.Main) {
                    try {
                        if (!mFragmentIsDestroy) {
                            mSearchAdapter?.notifyDataSetChanged()
                            refreshSelectCount()
                        }
                    } finally {
                        // The loading dialog is dismissed even when the fragment is destroyed or
                        // notify throws; the outer catch covers a failing launch.
                        dismissLoadingDialog()
                    }
                }
            }
        } catch (e: Exception) {
            dismissLoadingDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tells other subscribers, with type 103, that this search screen was destroyed.
        RxBus.getDefault().post(BookPickEvent(103))
    }

    companion object {
        /**
         * Takes no arguments; all pick state lives in BookPickFragment's companion.
         */
        fun newInstance(): CollectPickSearchFragment {
            return CollectPickSearchFragment()
        }
    }
}
