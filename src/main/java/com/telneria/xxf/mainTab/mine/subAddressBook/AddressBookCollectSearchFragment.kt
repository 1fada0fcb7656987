/*
 * Searches the user's saved address-book contacts and lets them open a contact's details, call
 * them, or remove them from the saved list. The base search fragment passes the typed text to
 * searchContent, which sends non-empty text to the presenter. Replies come back through
 * onDataSuccessed, keyed by request URL: search results go to refreshDatas and delete replies go
 * to refreshDelete. A failed search sets a "not found" message in the same tip view that normally
 * shows "best match".
 */
package com.telneria.xxf.mainTab.mine.subAddressBook

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.BaseSearchFragment
import com.telneria.xxf.dialog.PhoneCallDialog
import com.telneria.xxf.mainTab.mine.adapter.AddressBookCollectAdapter
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.BookCollectItem
import com.telneria.xxf.mainTab.mine.subAddressBook.present.AddressBookPresent
import com.telneria.xxf.views.ClearableEditText
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * Description : 通讯录收藏搜索
 */
class AddressBookCollectSearchFragment : BaseSearchFragment<BookCollectItem>() {
    /**
     * Set in initPresenter, so it must exist before searchContent or any click handler runs.
     */
    private lateinit var mMineCollectPresent: AddressBookPresent

    /**
     * Created on the first phone-icon click and reused afterwards; each click loads the tapped
     * row's numbers into it.
     */
    private var mPhonekookItemCallDialog: PhoneCallDialog? = null

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initSearchAdapter(): BaseQuickAdapter<BookCollectItem, MultiBaseViewHolder> {
        return AddressBookCollectAdapter()
    }
    companion object {
        fun newInstance(): AddressBookCollectSearchFragment {
            return AddressBookCollectSearchFragment()
        }
    }

    override fun initPresenter() {
        mMineCollectPresent = AddressBookPresent()
        addPresenter(mMineCollectPresent)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The hint is set, then the field takes focus and the keyboard opens, so the user can type
        // straight away.
        view!!.findViewById<ClearableEditText>(R.id.et_search).hint = "搜索姓名或手机号"
        view!!.findViewById<ClearableEditText>(R.id.et_search).requestFocus()
        showKeyboard(view!!.findViewById<ClearableEditText>(R.id.et_search))
    }

    /**
     * Empty text clears the tip and the list locally without sending a request; any other text
     * starts a server search.
     */
    override fun searchContent(content: String) {
        if (TextUtils.isEmpty(content)) {
            view!!.findViewById<TextView>(R.id.tv_search_tip).text = ""
            mSearchAdapter.setNewData(null)
        } else {
            mMineCollectPresent.getSearchListCollect(content)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        when (view.id) {
            R.id.rlly_book_parent -> {//整个布局，跳个人信息详情
                val id = mSearchAdapter.getItem(position)!!.id
                start(AddressBookInfoAFragment.newInstance(id))
            }
            R.id.iv_book_phone -> {
                val item = mSearchAdapter.getItem(position)
                if (mPhonekookItemCallDialog == null) {
                    mPhonekookItemCallDialog = PhoneCallDialog.newInstance(activity, item?.telephone, item?.phone)
                }
                // This runs even right after creation, so a reused dialog never keeps the previous
                // row's numbers.
                mPhonekookItemCallDialog!!.updatePhoneNum(item!!.telephone, item.phone)
                mPhonekookItemCallDialog!!.showDialog()
            }
            R.id.tv_delete -> {//取消收藏
                // If the row at position is null, the !! throws and the catch only redraws the
                // list, so nothing is deleted.
                try {
                    val id = mSearchAdapter.getItem(position)!!.id
                    mMineCollectPresent.deleteCollect(id)
                } catch (e: Exception) {
                    mSearchAdapter.notifyDataSetChanged()
                    e.printStackTrace()
                }
            }

        }
    }

    override fun onStartRequest(requestID: String?) {
        // Only the delete request reaches the base start handling; search requests skip it.
        when (requestID) {
            CRMApiUrl.CRM_PHONEBOOK_DELETECOLLECT -> super.onStartRequest(requestID)
        }
    }

    override fun onBusinessFailed(requestID: String?, errorCode: Int, errorMessage: String?) {
        super.onBusinessFailed(requestID, errorCode, errorMessage)
        when (requestID) {
            CRMApiUrl.CRM_PHONEBOOK_LISTCOLLECT ->
                //提示 未搜索到相关信息
                view!!.findViewById<TextView>(R.id.tv_search_tip).text = "搜索不到相关信息"
        }
    }

    override fun onRequestFailed(requestID: String?, e: CommonException?) {
        super.onRequestFailed(requestID, e)
        when (requestID) {
            CRMApiUrl.CRM_PHONEBOOK_LISTCOLLECT -> {
                //提示 未搜索到相关信息
                view!!.findViewById<TextView>(R.id.tv_search_tip).text = "搜索不到相关信息"
            }

        }
    }

    override fun onDataSuccessed(id: String, data: Any?) {
        when (id) {
            CRMApiUrl.CRM_PHONEBOOK_LISTCOLLECT -> {
                refreshDatas(data)
            }
            CRMApiUrl.CRM_PHONEBOOK_DELETECOLLECT -> {
                refreshDelete(data)
            }
        }

    }

    private fun refreshDatas(data: Any?) {
        // Old results are cleared first, so an empty or null reply leaves an empty list, and
        // notifyDataSetChanged redraws it.
        mSearchAdapter.data.clear()

        // Unchecked cast: the presenter must deliver a List<BookCollectItem> or null here.
        val mList = data as List<BookCollectItem>?
        if (mList != null && !mList.isEmpty()) {
            view!!.findViewById<TextView>(R.id.tv_search_tip).text = "最佳匹配"
            mSearchAdapter.addData(mList)

        } else {
            view!!.findViewById<TextView>(R.id.tv_search_tip).text = "搜索不到相关信息"
            mSearchAdapter.notifyDataSetChanged()
        }
    }

    private fun refreshDelete(data: Any?) {
        showToast("取消成功")
        // The toast appears before this check, so it shows even when the reply has no id and no
        // row is removed.
        if (data == null) return
        val id = data.toString()
        // The reply's string form is matched against row ids; only the first match is removed, and
        // break stops the loop right after the list changes.
        for ((index, obj) in mSearchAdapter.data.withIndex()) {
            if (obj.id == id) {
                mSearchAdapter.remove(index)
                break
            }
        }
    }

    /**
     * Required by the base class; it does nothing here.
     */
    override fun onClick(view: View, i: Int) {

    }

    override fun registerRxBus() {

    }
}
