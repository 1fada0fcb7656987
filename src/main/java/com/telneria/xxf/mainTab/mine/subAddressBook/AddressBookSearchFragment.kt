/*
 * Search screen for the address book. A non-empty query goes through AddressBookPresent, and the
 * success and failure callbacks fill the shared search adapter and set the tip under the search
 * box. An empty query clears both without sending a request. Tapping a row's phone icon reuses one
 * PhoneCallDialog, and tapping the row itself opens the contact's detail screen by user id.
 */
package com.telneria.xxf.mainTab.mine.subAddressBook

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.BaseSearchFragment
import com.telneria.xxf.dialog.PhoneCallDialog
import com.telneria.xxf.mainTab.mine.adapter.AddressBookAdapter
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.AddressBookItem
import com.telneria.xxf.mainTab.mine.subAddressBook.present.AddressBookPresent
import com.telneria.xxf.views.ClearableEditText
import com.telneria.xxf.views.holder.MultiBaseViewHolder
import com.draredex.baselibrary.okhttp.exception.CommonException

import me.yokeyword.fragmentation.ISupportFragment

/**
 * 通讯录 搜索界面
 */
class AddressBookSearchFragment : BaseSearchFragment<AddressBookItem>() {

    /**
     * Set only in initPresenter; searchContent reads it, so a search before initPresenter would
     * throw for an uninitialized lateinit.
     */
    private lateinit var mMineCollectPresent: AddressBookPresent

    override fun initPresenter() {
        mMineCollectPresent = AddressBookPresent()
        addPresenter(mMineCollectPresent)
    }

    override fun initSearchAdapter(): BaseQuickAdapter<AddressBookItem, MultiBaseViewHolder> {
        return AddressBookAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // view!! requires the fragment's view to exist here, and the hint, focus and keyboard
        // steps all rely on the layout holding R.id.et_search.
        view!!.findViewById<ClearableEditText>(R.id.et_search).hint = "搜索姓名或手机号"
        view!!.findViewById<ClearableEditText>(R.id.et_search).requestFocus()
        showKeyboard(view!!.findViewById<ClearableEditText>(R.id.et_search))
    }

    override fun onClick(view: View, position: Int) {

    }

    override fun searchContent(content: String) {
        // Empty input skips the request and resets the tip and list, so clearing the box leaves no
        // stale results behind.
        if (TextUtils.isEmpty(content)) {
            view!!.findViewById<TextView>(R.id.tv_search_tip).text = ""
            mSearchAdapter!!.setNewData(null)
        } else {
            mMineCollectPresent.getSearchAddressBookList(content)
        }
    }


    /**
     * Built on the first phone tap and then kept, so later taps only swap in new numbers.
     */
    private var mAddressBookCallDialog: PhoneCallDialog? = null

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        when (view.id) {
            R.id.iv_book_phone -> {
                val mAddressBookCallBean = mSearchAdapter!!.getItem(position)
                if (mAddressBookCallDialog == null) {
                    mAddressBookCallDialog = PhoneCallDialog.newInstance(activity, mAddressBookCallBean!!.userInfoVO?.telephone, mAddressBookCallBean.userInfoVO?.phone)
                }

                // Runs on every tap, including the first, so the dialog always shows the tapped
                // row's telephone and phone.
                mAddressBookCallDialog!!.updatePhoneNum(mAddressBookCallBean!!.userInfoVO?.telephone, mAddressBookCallBean.userInfoVO?.phone)
                mAddressBookCallDialog!!.showDialog()
            }

            R.id.rlly_book_parent -> {

                val addressBookBean = mSearchAdapter!!.getItem(position)!!
                // userInfoVO is asserted non-null here, while the phone branch reads it with safe
                // calls.
                val itemUserId = addressBookBean.userInfoVO!!.id//用户Id

                start(AddressBookInfoAFragment.newInstance(itemUserId))
            }
            else -> {
            }
        }

    }

    override fun onBusinessFailed(url: String?, code: Int, message: String?) {
        super.onBusinessFailed(url, code, message)
        // Only failures of the search URL change the tip; other URLs get just the base handling.
        if (url == CRMApiUrl.CRM_PHONE_BOOK_APP_GET_ORDER_PHONE_BOOK) {
            view!!.findViewById<TextView>(R.id.tv_search_tip).text = "搜索不到相关信息"
        }
    }

    /**
     * 接口请求失败
     */
    override fun onRequestFailed(url: String?, exception: CommonException?) {
        super.onRequestFailed(url, exception)
        if (url == CRMApiUrl.CRM_PHONE_BOOK_APP_GET_ORDER_PHONE_BOOK) {
            view!!.findViewById<TextView>(R.id.tv_search_tip).text = "搜索不到相关信息"
        }
    }

    /**
     * 接口请求成功
     */
    override fun onDataSuccessed(id: String, data: Any?) {
        if (id == CRMApiUrl.CRM_PHONE_BOOK_APP_GET_ORDER_PHONE_BOOK) {
            // The list is cleared before the null or empty check, so an empty answer leaves an
            // empty list with the not-found tip.
            mSearchAdapter!!.data.clear()
            val listData = data as List<AddressBookItem>?
            if (null == listData || listData.isEmpty()) {
                view!!.findViewById<TextView>(R.id.tv_search_tip).text = "搜索不到相关信息"
                mSearchAdapter!!.notifyDataSetChanged()

                return
            }

            view!!.findViewById<TextView>(R.id.tv_search_tip).text = "最佳匹配"

            // Appends after the clear above, so the list holds only this response.
            mSearchAdapter!!.addData(listData)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun onStartRequest(url: String?) {

    }

    override fun registerRxBus() {

    }


    companion object {
        fun newInstance(): AddressBookSearchFragment {
            return AddressBookSearchFragment()
        }
    }

}
