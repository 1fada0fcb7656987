/*
 * Searches contacts by name or phone number inside a contact picker, and keeps the search results
 * in step with the selection held statically on BookPickFragment. Typed text goes through
 * searchContent to the AddressBookPresent request. The result arrives in onDataSuccessed, where
 * refreshData marks items already in mBookSelectedMap as chosen on a background coroutine and
 * fills the adapter on the main thread. Ticking a row calls onDealClick, which edits the shared
 * map and then either confirms at once in single-choice mode or updates the count bar. Confirming
 * pops this page and forwards the confirm to DepartmentPickFragment if one is found, and otherwise
 * to BookPickFragment.
 */
package com.telneria.xxf.mainTab.bookpick

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.draredex.baselibrary.framework.views.EasyButton
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.BaseSearchFragment
import com.telneria.xxf.mainTab.bookpick.adapter.CollectPickAdapter
import com.telneria.xxf.mainTab.bookpick.entry.BookPickEvent
import com.telneria.xxf.mainTab.mine.dialog.BookPickDialog
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.AddressBookItem
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.BookCollectItem
import com.telneria.xxf.mainTab.mine.subAddressBook.present.AddressBookPresent
import com.telneria.xxf.views.ClearableEditText
import com.telneria.xxf.views.holder.MultiBaseViewHolder
import com.platform.h5.pulgin.bus.RxBus

import io.reactivex.functions.Consumer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.yokeyword.fragmentation.SupportActivity

class BookPickSearchFragment : BaseSearchFragment<BookCollectItem>(), CollectPickAdapter.OnCollectPickClickListener {

    companion object {
        fun newInstance() = BookPickSearchFragment()
    }

    /**
     * Created on the first tap of the count label and reused afterwards, so its listener is
     * attached only once.
     */
    private var mBookPickDialog: BookPickDialog? = null

    /**
     * Assigned in initPresenter and used by searchContent to run the search request.
     */
    private lateinit var mMineCollectPresent: AddressBookPresent

    /**初始化presenter*/
    override fun initPresenter() {
        mMineCollectPresent = AddressBookPresent()
        addPresenter(mMineCollectPresent)
    }

    /**注册事件*/
    override fun registerRxBus() {
        // Listens for BookPickEvent on RxBus while the disposable is held. Type 101 pops this
        // page, and every other type is ignored.
        addDisposable(RxBus.getDefault().toObservable(BookPickEvent::class.java)
                .subscribe(Consumer { t: BookPickEvent? ->
                    when (t!!.type) {
                        101 -> pop()
                        else -> {
                        }
                    }
                }))
    }

    override fun getContentLayoutId(): Int = R.layout.crm_fragment_collect_pick_search

    override fun initSearchAdapter(): BaseQuickAdapter<BookCollectItem, MultiBaseViewHolder> {
        // This fragment is set as the adapter's listener, so row ticks come back through
        // onDealClick.
        val collectPickAdapter = CollectPickAdapter()
        collectPickAdapter.mOnCollectPickClickListener = this
        return collectPickAdapter
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The same search field is looked up three times: it gets the hint, takes focus and has
        // the soft keyboard shown, so typing can start at once.
        requireView().findViewById<ClearableEditText>(R.id.et_search)?.hint = "搜索姓名或手机号"
        requireView().findViewById<ClearableEditText>(R.id.et_search)?.requestFocus()
        showKeyboard(requireView().findViewById<ClearableEditText>(R.id.et_search))
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The selection bar is shown only in multi-choice mode. In single-choice mode a tick
        // confirms straight away, so there is no count or confirm button.
        requireView().findViewById<FrameLayout>(R.id.flly_choice_parent).visibility =
                if (BookPickFragment.mIsSingleChoice) View.GONE else View.VISIBLE
        if (!BookPickFragment.mIsSingleChoice) {
            refreshSelectCount()
        }
    }

    fun refreshSelectCount() {
        // Shows the size of the shared map, for example 3 entries give a count of 3. With nothing
        // picked, the confirm button stays enabled only when mIsPickCanEmpty is set.
        requireView().findViewById<TextView>(R.id.tv_pick_num)?.text = "已选择：${BookPickFragment.mBookSelectedMap.size} 人"
        requireView().findViewById<EasyButton>(R.id.tv_pick_confirm)?.isEnabled =
                BookPickFragment.mIsPickCanEmpty || BookPickFragment.mBookSelectedMap.size > 0
    }

    override fun searchContent(content: String) {
        // An empty query clears the tip and the list without a request. A non-empty one also sends
        // the excluded user ids and the auth-filter flag from BookPickFragment.
        if (TextUtils.isEmpty(content)) {
            requireView().findViewById<TextView>(R.id.tv_search_tip)?.text = ""
            mSearchAdapter?.setNewData(null)
        } else {
            mMineCollectPresent.getSearchAddressBookList(content, BookPickFragment.mExcludeUserIds, BookPickFragment.mIsNeedAuthFilter)
        }
    }

    override fun initEventListener() {
        super.initEventListener()
        setClickListeners(requireView().findViewById<TextView>(R.id.tv_pick_clear),
                requireView().findViewById<EasyButton>(R.id.tv_pick_confirm),
                requireView().findViewById<TextView>(R.id.tv_pick_num))
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
    }

    override fun onClick(view: View, id: Int) {
        when (id) {
            R.id.tv_pick_clear -> {
                // Clearing empties the shared map. onRefreshBookPicked then unticks every shown
                // row and refreshes the count behind a loading dialog.
                BookPickFragment.mBookSelectedMap.clear()
                onRefreshBookPicked()
            }
            R.id.tv_pick_confirm -> {
                onPickConfirmClick()
            }
            R.id.tv_pick_num -> {
                if (mBookPickDialog == null) {
                    mBookPickDialog = BookPickDialog.newInstance(activity!!)
                    mBookPickDialog!!.onBookPickEvent(object : BookPickDialog.BookPickEvent {
                        override fun onPickClearClick() {
                            // A clear from inside the dialog refreshes the rows without showing
                            // the loading dialog.
                            onRefreshBookPicked(false)
                        }

                        override fun onBookPickDelRefresh(addressBookItem: BookCollectItem) {
                            onRefreshBookUnPicked(addressBookItem)
                        }

                        override fun onPickConfirmClick() {
                            this@BookPickSearchFragment.onPickConfirmClick()
                        }

                    })
                }
                // Each opening passes the current shared map and the main picker's adapter data,
                // so the dialog reflects changes made since it was last shown.
                mBookPickDialog!!.updatePickData(
                        BookPickFragment.mBookSelectedMap,
                        BookPickFragment.getInstance(activity as SupportActivity).mAddressBookAdapter.data)
                mBookPickDialog!!.showDialog()
            }
        }
    }

    /**单个操作*/
    override fun onDealClick(addressBookItem: BookCollectItem) {
        // Mirrors the row's isChoosed into the shared map, keyed by id, so ticking the same
        // contact again replaces its entry instead of adding a second one.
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

    fun onPickConfirmClick() {
        // The keyboard is hidden and this page is popped before the owning picker confirms.
        // DepartmentPickFragment takes precedence when getInstance returns one. Nothing is
        // forwarded when mSupportActivity is null.
        hideKeyboard()
        pop()
        if (mSupportActivity != null) {
            DepartmentPickFragment.getInstance(mSupportActivity!!)?.onPickConfirmClick()
                    ?: BookPickFragment.getInstance(mSupportActivity!!).onPickConfirmClick()
        }
    }


    override fun onStartRequest(url: String?) {
    }

    override fun onBusinessFailed(url: String?, businessCode: Int, businessMsg: String?) {
        super.onBusinessFailed(url, businessCode, businessMsg)
        // Only failures of the phone-book search set the no-results tip. Failures of other urls
        // get only the base handling.
        if (url == CRMApiUrl.CRM_PHONE_BOOK_APP_GET_ORDER_PHONE_BOOK) {
            requireView().findViewById<TextView>(R.id.tv_search_tip)?.text = "搜索不到相关信息"
        }
    }

    override fun onRequestFailed(url: String?, exception: CommonException?) {
        super.onRequestFailed(url, exception)
        // Same rule as for business failures: the tip changes only for the phone-book search url.
        if (url == CRMApiUrl.CRM_PHONE_BOOK_APP_GET_ORDER_PHONE_BOOK) {
            requireView().findViewById<TextView>(R.id.tv_search_tip)?.text = "搜索不到相关信息"
        }
    }

    override fun onDataSuccessed(id: String, data: Any?) {
        if (id == CRMApiUrl.CRM_PHONE_BOOK_APP_GET_ORDER_PHONE_BOOK) {
            refreshData(data)
        }
    }

    /**刷新搜索*/
    private fun refreshData(data: Any?) {
        // The old rows are cleared first, so an empty result or an exception below leaves an empty
        // list rather than stale matches.
        mSearchAdapter.data.clear()
        mSearchAdapter.notifyDataSetChanged()
        try {
            // Any exception from this cast or the calls after it is caught below, and the list
            // stays as just cleared.
            val addressBookList = data as List<AddressBookItem>?
            if (addressBookList.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.tv_search_tip)?.text = "搜索不到相关信息"
                mSearchAdapter?.notifyDataSetChanged()
            } else {
                // Matching against the selection runs off the main thread. A fetched contact whose
                // id is already selected is marked chosen, and its map entry is replaced with the
                // fetched object, so the map holds the same instance the row shows.
                launch(Dispatchers.Default) {
                    if (BookPickFragment.mBookSelectedMap.size > 0) {
                        addressBookList.forEach {
                            if (BookPickFragment.mBookSelectedMap.containsKey(it.userInfoVO.id)) {
                                it.userInfoVO.isChoosed = true
                                BookPickFragment.mBookSelectedMap[it.userInfoVO.id] = it.userInfoVO
                            }
                        }
                    }
                    // Only the userInfoVO of each result goes into the adapter.
                    val tCollectList = addressBookList.map { it.userInfoVO }
                    withContext(Dispatchers.Main) {
                        // The coroutine can finish after the fragment is gone, so the views are
                        // touched only while mFragmentIsDestroy is false.
                        if (!mFragmentIsDestroy) {
                            requireView().findViewById<TextView>(R.id.tv_search_tip)?.text = "最佳匹配"
                            mSearchAdapter.data.clear()
                            mSearchAdapter.data.addAll(tCollectList)
                            mSearchAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posts a BookPickEvent of type 102 on every destroy, whether the page closed through a
        // confirm or through back navigation.
        RxBus.getDefault().post(BookPickEvent(102))
    }

    /**其他地方的item点击后，刷新搜索结果的item*/
    private fun onRefreshBookUnPicked(addressBookItem: BookCollectItem) {
        try {
            // Runs when a contact is removed in the selection dialog. The matching row is unticked
            // only if its id is no longer in the shared map, and the count is refreshed even if
            // walking the rows throws.
            mSearchAdapter.data.forEachIndexed { index, bookCollectItem ->
                if (bookCollectItem.id == addressBookItem.id && !BookPickFragment.mBookSelectedMap.containsKey(bookCollectItem.id)) {
                    bookCollectItem.isChoosed = false
                    mSearchAdapter.notifyItemChanged(index)
                }
            }
        } finally {
            refreshSelectCount()
        }
    }

    private fun onRefreshBookPicked(isShowDialog: Boolean = true) {
        if (isShowDialog) {
            showLoadingDialog()
        }
        try {
            // The rows are copied on the main thread, and the background loop walks the copy. Each
            // item's isChoosed is then set from the shared map, so after a clear every row becomes
            // unticked.
            val searchItems = mSearchAdapter?.data?.toList()
            launch(Dispatchers.Default) {
                searchItems?.forEach {
                    it.isChoosed = BookPickFragment.mBookSelectedMap.containsKey(it.id)
                }
                withContext(Dispatchers.Main) {
                    try {
                        if (!mFragmentIsDestroy) {
                            mSearchAdapter?.notifyDataSetChanged()
                            refreshSelectCount()
                        }
                    } finally {
                        // dismissLoadingDialog runs here whether or not the dialog was shown.
                        dismissLoadingDialog()
                    }
                }
            }
        } catch (e: Exception) {
            // Only exceptions thrown before the coroutine starts reach this block. Errors inside
            // the launched coroutine are not caught here.
            dismissLoadingDialog()
        }
    }

}
