/*
 * Shows the address book as a contact list indexed by first letter. A refresh asks
 * AddressBookPresent for the list. For either phone book request id, the network callbacks stop
 * the refresh spinner, and a successful response rebuilds the adapter. Group headers are marked on
 * a background coroutine before the rows are added on the main thread, and getPositionForSection
 * uses those header flags to map an index letter to a row. Toolbar views open the search,
 * department and favorite screens, while row clicks open a detail screen or a reused call dialog.
 */
package com.telneria.xxf.mainTab.mine.subAddressBook

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.draredex.baselibrary.framework.views.EasyButton
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.dialog.PhoneCallDialog
import com.telneria.xxf.mainTab.base.CommonContactsAdapter
import com.telneria.xxf.mainTab.base.CommonContactsFragment
import com.telneria.xxf.mainTab.mine.adapter.AddressBookAdapter
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.AddressBookItem
import com.telneria.xxf.mainTab.mine.subAddressBook.present.AddressBookPresent
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @描述 通讯录
 */
class AddressBookFragment : CommonContactsFragment() {

    companion object {
        /**
         * 默认第一个字母，显示在最顶部的那个索引啊
         */
        const val DefaultFirst = "#"

        fun newInstance(): AddressBookFragment {
            return AddressBookFragment()
        }
    }

    private lateinit var mAddressBookAdapter: AddressBookAdapter
    /**
     * Built on the first phone click and kept; later clicks only swap in the new numbers.
     */
    private var mAddressBookCallDialog: PhoneCallDialog? = null
    private lateinit var mMineCollectPresent: AddressBookPresent

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_address_book
    }

    override fun initPresenter() {
        mMineCollectPresent = AddressBookPresent()
        addPresenter(mMineCollectPresent)
    }

    override fun initData(savedInstanceState: Bundle?) = Unit
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
    }

    override fun getCommonContactsAdapter(): CommonContactsAdapter<*> {
        // Keeps a reference as well, because the section lookup and the click and refresh handlers
        // read the adapter's data directly.
        return AddressBookAdapter().also { mAddressBookAdapter = it }
    }

    override fun initAnimationEndData() {
        // The first load runs only after the enter animation ends, by calling the refresh handler
        // itself.
        onRefresh(mSmartRecyclerView);
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mMineCollectPresent.addressBookList()
    }

    override fun initEventListener() {
        super.initEventListener()
        setClickListeners(
            R.id.crm_btn_back,
        )
        setClickListeners(
            view!!.findViewById<EasyButton>(R.id.btn_search),
            view!!.findViewById<TextView>(R.id.tv_departments_company),
            view!!.findViewById<TextView>(R.id.tv_favorite)
        )
    }

    override fun registerRxBus() = Unit

    override fun getPositionForSection(charLetter: Char): Int {
        // This is a linear scan over header rows only, comparing each header's first character in
        // upper case. For example, with headers "a" at 0 and "b" at 4, 'B' returns 4. It returns
        // -1 when no header starts with that letter.
        for ((index, currentItem) in mAddressBookAdapter.data.withIndex()) {
            if (!currentItem.isAddHeaderView) {
                continue
            }

            val firstUpper = currentItem.letter?.get(0)?.uppercaseChar() ?: continue
            if (charLetter == firstUpper) {
                return index
            }
        }
        return -1
    }

    override fun onClick(view: View, id: Int) {
        when (id) {
            R.id.btn_search -> {
                start(AddressBookSearchFragment.newInstance())
            }
            R.id.tv_departments_company -> {
                start(AddressBookDepartmentFragment.newInstance())
            }
            R.id.tv_favorite -> {
                start(AddressBookCollectFragment.newInstance())
            }
        }
    }

    override fun onItemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        when (view.id) {
            R.id.iv_book_phone -> {
                val item = mAddressBookAdapter.getItem(position)
                // The dialog is created with the first clicked contact's numbers, so the update
                // below is needed or a later row would show stale numbers.
                if (mAddressBookCallDialog == null) {
                    mAddressBookCallDialog = PhoneCallDialog.newInstance(
                        activity as Context,
                        item?.userInfoVO?.telephone,
                        item?.userInfoVO?.phone
                    )
                }

                mAddressBookCallDialog!!.updatePhoneNum(item?.userInfoVO?.telephone, item?.userInfoVO?.phone)
                mAddressBookCallDialog!!.showDialog()
            }

            R.id.rlly_book_parent -> {
                val item = mAddressBookAdapter.getItem(position)!!
                // Opens the detail screen for the clicked contact's user id.
                start(AddressBookInfoAFragment.newInstance(item.userInfoVO.id))
            }
        }
    }

    override fun onBusinessFailed(id: String, errorCode: Int, message: String?) {
        super.onBusinessFailed(id, errorCode, message)
        // Both phone book ids share this handling; a failure only ends the refresh and leaves the
        // current rows as they are.
        if (id == CRMApiUrl.CRM_PHONE_BOOK_PC_GET_ORDER_PHONE_BOOK || id == CRMApiUrl.CRM_PHONE_BOOK_APP_GET_ORDER_PHONE_BOOK) {
            mSmartRecyclerView?.finishRefresh()
        }
    }

    override fun onRequestFailed(id: String, e: CommonException?) {
        super.onRequestFailed(id, e)
        if (id == CRMApiUrl.CRM_PHONE_BOOK_PC_GET_ORDER_PHONE_BOOK || id == CRMApiUrl.CRM_PHONE_BOOK_APP_GET_ORDER_PHONE_BOOK) {
            mSmartRecyclerView?.finishRefresh()
        }
    }

    override fun onDataSuccessed(id: String, data: Any?) {
        if (id == CRMApiUrl.CRM_PHONE_BOOK_PC_GET_ORDER_PHONE_BOOK || id == CRMApiUrl.CRM_PHONE_BOOK_APP_GET_ORDER_PHONE_BOOK) {
            mSmartRecyclerView?.finishRefresh()
            mSmartRecyclerView?.isEnabled = false // 阻止后面加载更多，通讯录目前没有加载更多

            refreshDatas(data)
        }
    }

    /**
     * 刷新列表
     */
    private fun refreshDatas(data: Any?) {
        // The old rows are cleared before the new data is checked, so a null or empty response
        // leaves the list empty.
        mAddressBookAdapter.data.clear()
        mAddressBookAdapter.notifyDataSetChanged()

        val addressBookLists: List<AddressBookItem>? = (data as List<AddressBookItem>?)
        // Nothing to mark, so it returns without starting the coroutine.
        if (addressBookLists.isNullOrEmpty()) {
            mAddressBookAdapter.notifyDataSetChanged()
            return
        }

        //使用协程，在后台线程中把每组首字母相同的第一项标记为头部
        launch(Dispatchers.Default) {
            // 当前第一个字母
            var headerLetter = ' '

            // An item becomes a header only when its first character differs from the previous
            // item's, so same-letter items must be adjacent to share one header. For letters A, A,
            // B, A, items 0, 2 and 3 are marked. headerLetter starts as a space, so the first item
            // is marked unless its letter begins with a space. The items are changed in place.
            for (item in addressBookLists) {
                if (item.letter.isNullOrEmpty()) {
                    item.letter = DefaultFirst
                }

                if (headerLetter != item.letter!![0]) {
                    item.isAddHeaderView = true
                    headerLetter = item.letter!![0]
                }
            }

            // The adapter is changed on the main thread, only after every item has been marked.
            withContext(Dispatchers.Main) {
                //更新UI
                mAddressBookAdapter.addData(addressBookLists)
            }
        }
    }
}
