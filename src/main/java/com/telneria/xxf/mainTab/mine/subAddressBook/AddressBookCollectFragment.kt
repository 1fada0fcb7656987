/*
 * Shows the user's collected address-book entries in a pull-to-refresh list, and lets the user
 * open an entry, call it or remove it from the collection. Loading and removing go through
 * AddressBookPresent, and each result comes back through onDataSuccessed or a failure callback,
 * picked out by a CRMApiUrl request id. The refresh spinner is closed only by outcomes of the list
 * request. The first load runs from initAnimationEndData, and any AddressBookCollectEvent on RxBus
 * reloads the list, so initPresenter must run before either of them.
 */
package com.telneria.xxf.mainTab.mine.subAddressBook

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.dialog.PhoneCallDialog
import com.telneria.xxf.mainTab.mine.adapter.AddressBookCollectAdapter
import com.telneria.xxf.mainTab.mine.decoration.CRMBottomSpaceDecoration
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.AddressBookCollectEvent
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.BookCollectItem
import com.telneria.xxf.mainTab.mine.subAddressBook.present.AddressBookPresent
import com.platform.h5.pulgin.bus.RxBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import kotlinx.android.synthetic.main.crm_fragment_address_book_collect.*

/**
 * <pre>
 *     desc   : 名片簿收藏
 * </pre>
 */
class AddressBookCollectFragment : BaseMainFragment(), OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {
    private lateinit var mMineCollectPresent: AddressBookPresent
    private lateinit var mAddressBookCollectAdapter: AddressBookCollectAdapter
    // Created lazily on the first phone tap and then reused for later taps.
    private var mPhonekookItemCallDialog: PhoneCallDialog? = null
    private lateinit var mRecyclerView: RecyclerView

    override fun registerRxBus() {
        // Any AddressBookCollectEvent reloads the whole list, whatever the event holds; the
        // subscription is passed to addDisposable.
        addDisposable(RxBus.getDefault().toObservable(AddressBookCollectEvent::class.java).subscribe { _ ->
            onRefresh(smartRecyclerView)
        })
    }

    override fun initPresenter() {
        mMineCollectPresent = AddressBookPresent()
        addPresenter(mMineCollectPresent)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_address_book_collect
    }

    override fun initView(savedInstanceState: Bundle?) {
        smartRecyclerView.setOnRefreshListener(this)
        mRecyclerView = smartRecyclerView.recyclerView
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mAddressBookCollectAdapter = AddressBookCollectAdapter()
        mRecyclerView.adapter = mAddressBookCollectAdapter
        mRecyclerView.addItemDecoration(CRMBottomSpaceDecoration())
        // listCollect returns the whole collection in one response, so paging is turned off.
        mAddressBookCollectAdapter.setEnableLoadMore(false)
        mAddressBookCollectAdapter.setEmptyView(R.layout.crm_common_empty_layout, mRecyclerView)
        mAddressBookCollectAdapter.onItemChildClickListener = this
    }

    override fun initAnimationEndData() {
        onRefresh(smartRecyclerView)
    }

    // The refreshLayout argument is ignored, and the request runs whether a pull or an event
    // started it; the list is refilled later in refreshDatas.
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mMineCollectPresent.listCollect()
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back)
        setClickListeners(btn_search)
    }

    override fun onClick(v: View?, id: Int) {
        when (id) {
            R.id.btn_search -> {
                start(AddressBookCollectSearchFragment.newInstance())
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        when (view.id) {
            R.id.rlly_book_parent -> {
                val bookItem: BookCollectItem = mAddressBookCollectAdapter.getItem(position)!!
                start(AddressBookInfoAFragment.newInstance(bookItem.id))
            }
            R.id.iv_book_phone -> {
                val bookItem = mAddressBookCollectAdapter.getItem(position)
                // The dialog is built only once, so updatePhoneNum below must run on every tap or
                // the dialog would keep the first entry's numbers.
                if (mPhonekookItemCallDialog == null)
                    mPhonekookItemCallDialog = PhoneCallDialog.newInstance(activity, bookItem?.telephone, bookItem?.phone)
                mPhonekookItemCallDialog!!.updatePhoneNum(bookItem?.telephone, bookItem?.phone)
                mPhonekookItemCallDialog!!.showDialog()
            }
            R.id.tv_delete -> {
                // If getItem returns null, the !! throws, the delete request is never sent, and
                // the catch redraws the list so the row shows its current state.
                try {
                    val bookItem: BookCollectItem = mAddressBookCollectAdapter.getItem(position)!!
                    mMineCollectPresent.deleteCollect(bookItem.id)
                } catch (e: Exception) {
                    mAddressBookCollectAdapter.notifyDataSetChanged()
                    e.printStackTrace()
                }
            }
        }
    }

    // Only a failed list request closes the spinner; a failed delete leaves the list as it is.
    override fun onBusinessFailed(id: String, code: Int, message: String) {
        super.onBusinessFailed(id, code, message)
        if (id == CRMApiUrl.CRM_PHONEBOOK_LISTCOLLECT) {
            smartRecyclerView.finishRefresh()
        }
    }

    override fun onRequestFailed(id: String, exception: CommonException?) {
        super.onRequestFailed(id, exception)
        if (id == CRMApiUrl.CRM_PHONEBOOK_LISTCOLLECT) {
            smartRecyclerView.finishRefresh()
        }
    }

    override fun onDataSuccessed(id: String, data: Any?) {
        if (id == CRMApiUrl.CRM_PHONEBOOK_LISTCOLLECT) {
            smartRecyclerView.finishRefresh()
            refreshDatas(data)
        } else if (id == CRMApiUrl.CRM_PHONEBOOK_DELETECOLLECT) {
            refreshDelete(data)
        }
    }

    private fun refreshDatas(data: Any?) {
        // Clearing the adapter's backing list sends no change notice, so each branch below must
        // notify the adapter.
        mAddressBookCollectAdapter.data.clear()

        // This is an unchecked cast; a null or empty result goes to the else branch.
        val items = data as List<BookCollectItem>?
        if (items != null && items.isNotEmpty()) {
            mAddressBookCollectAdapter.addData(items)
        } else {
            // Needed when the result is empty, so the cleared rows go away and the empty view
            // shows.
            mAddressBookCollectAdapter.notifyDataSetChanged()
        }
    }

    // The toast is shown before any check on data, so it also appears when data is null.
    private fun refreshDelete(data: Any?) {
        showToast("取消成功")
        if (data != null) {
            val id = data.toString()
            var index = 0
            // This is a linear search that removes only the first match; for ids [a, b, c] and
            // data "b", index reaches 1 and row 1 is removed. If no id matches, nothing is
            // removed.
            for (book in mAddressBookCollectAdapter.data) {
                if (book.id == id) {
                    mAddressBookCollectAdapter.remove(index)
                    break
                }
                index++
            }
        }
    }


    override fun initData(savedInstanceState: Bundle?) {
    }

    companion object {
        fun newInstance(): AddressBookCollectFragment {
            return AddressBookCollectFragment()
        }
    }
}
