/*
 * A search screen over business cards. Text from the search box arrives in searchContent, which
 * either clears the list for empty input or asks PhonekookPresent for matches and remembers the
 * query. Results come back through callbacks keyed by request tag: the list tag refills the
 * adapter and sets the tip text, and the delete tag reruns the last query so the deleted card
 * drops out. Taps on row children open a call dialog, push the detail page or delete the card.
 * mLastRequestContent is the shared state that lets both onHiddenChanged and a finished delete
 * repeat the search.
 */
package com.telneria.xxf.mainTab.mine.subCardcase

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
import com.telneria.xxf.mainTab.mine.subCardcase.entry.PhonekookItem
import com.telneria.xxf.mainTab.mine.subCardcase.present.PhonekookPresent
import com.telneria.xxf.views.ClearableEditText
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class CardCaseSearchFragment : BaseSearchFragment<PhonekookItem>() {

    /**
     * 拨打电话弹窗
     */
    private var mPhonekookItemCallDialog: PhoneCallDialog? = null

    companion object {
        fun newInstance(): CardCaseSearchFragment {
            return CardCaseSearchFragment()
        }
    }

    /**
     * Holds the last non-empty query. It starts empty, so showing the page before any search takes
     * the clearing path in searchContent.
     */
    private var mLastRequestContent: String = ""
    private lateinit var mPhonekookPresent : PhonekookPresent

    override fun initPresenter() {
        mPhonekookPresent = PhonekookPresent()
        addPresenter(mPhonekookPresent)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        view!!.findViewById<ClearableEditText>(R.id.et_search).hint = "搜索姓名或公司或手机号"
        view!!.findViewById<ClearableEditText>(R.id.et_search).requestFocus()
        showKeyboard(view!!.findViewById<ClearableEditText>(R.id.et_search))
    }


    override fun initSearchAdapter(): BaseQuickAdapter<PhonekookItem, MultiBaseViewHolder> {
        return object : BaseQuickAdapter<PhonekookItem, MultiBaseViewHolder>(R.layout.crm_adapter_phonekook_content_item) {
            override fun convert(holder: MultiBaseViewHolder, phonekookItem: PhonekookItem) {
                holder.setText(R.id.tv_book_name, phonekookItem.name)
                holder.setText(R.id.tv_book_department, phonekookItem.companyName)
                //根据姓名和职位是否都存在切换间隔视图
                if (!phonekookItem.name.isNullOrEmpty() && !phonekookItem.position.isNullOrEmpty()) {
                    holder.setGone(R.id.view_label_space, true)
                }else{
                    holder.setGone(R.id.view_label_space, false)
                }
                holder.setText(R.id.tv_book_position, phonekookItem.position)
                // These three registrations route taps to onItemChildClick, which tells the
                // targets apart by view id.
                holder.addOnClickListener(R.id.rlly_book_parent)
                holder.addOnClickListener(R.id.iv_book_phone)
                holder.addOnClickListener(R.id.iv_collet_delete)
            }
        }
    }

    override fun registerRxBus() {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun onClick(view: View, layoutPosition: Int) {
    }

    //返回当前页面主动请求一次数据
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden){
            // Reruns the remembered query so the list is current after coming back, for example
            // after a card was edited on the detail page.
            searchContent(mLastRequestContent)
        }
    }

    override fun searchContent(content: String) {
        // Empty input sends no request and leaves mLastRequestContent untouched, so returning to
        // the page after clearing the box reruns the previous query.
        if(TextUtils.isEmpty(content)){
            view!!.findViewById<TextView>(R.id.tv_search_tip).text = ""
            mSearchAdapter.setNewData(null)
        }else{
            mLastRequestContent = content
            mPhonekookPresent.getSearchList(content)
        }

    }

    override fun onItemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        when{
            //拨打电话
            view.id == R.id.iv_book_phone -> {
                val contentItem = mSearchAdapter.getItem(position)
                if(mPhonekookItemCallDialog == null){
                    mPhonekookItemCallDialog = PhoneCallDialog.newInstance(activity, contentItem?.cellPhoneNum.toString(),
                            contentItem?.phoneNum.toString())
                }
                // Runs on every tap, including the first, so the dialog always shows the numbers
                // of the row at this position.
                mPhonekookItemCallDialog!!.updatePhoneNum(contentItem?.cellPhoneNum.toString(), contentItem?.phoneNum.toString())
                mPhonekookItemCallDialog!!.showDialog()
            }
            //跳转详情
            view.id == R.id.rlly_book_parent -> {
                val id = (mSearchAdapter.getItem(position) as PhonekookItem).id
                start(CardCaseInfoFragment.newInstance(id))
            }
            view.id == R.id.iv_collet_delete -> {
                //删除名片
                val id = (mSearchAdapter.getItem(position) as PhonekookItem).id
                // The list is not changed here; the refresh happens when the delete result reaches
                // onDataSuccessed.
                mPhonekookPresent.deleteBusinessCard(id)
            }
        }
    }

    override fun onRequestFailed(tag: String?, exception: CommonException?) {
        super.onRequestFailed(tag, exception)
        // Only a failed list request changes the tip; failures of other tags get only the base
        // handling.
        if(tag == CRMApiUrl.CRM_BIZCARD_LIST){
            view!!.findViewById<TextView>(R.id.tv_search_tip).text = "搜索不到相关信息"
        }
    }

    override fun onBusinessFailed(tag: String?, errorCode: Int, errorMsg: String?) {
        super.onBusinessFailed(tag, errorCode, errorMsg)
        if(tag == CRMApiUrl.CRM_BIZCARD_LIST){
            view!!.findViewById<TextView>(R.id.tv_search_tip).text = "搜索不到相关信息"
        }
    }

    /**
     * Only the delete request reaches the base handler, so whatever the base does when a request
     * starts is skipped for search requests.
     */
    override fun onStartRequest(tag: String?) {
        if (tag == CRMApiUrl.CRM_BIZCARD_DELETEBIZCARD) {
            super.onStartRequest(tag)
        }
    }

    override fun onDataSuccessed(id: String, data: Any?) {
        if(id == CRMApiUrl.CRM_BIZCARD_LIST){
            // The backing list is cleared in place, and that does not notify the adapter by
            // itself, so the empty branch calls notifyDataSetChanged explicitly.
            mSearchAdapter.data.clear()
            // Unchecked cast that relies on the presenter's list request having been parsed into a
            // list of PhonekookItem.
            val phonekookEntry = data as List<PhonekookItem>?
            if (phonekookEntry == null || phonekookEntry.isEmpty()) {
                view!!.findViewById<TextView>(R.id.tv_search_tip).text = "搜索不到相关信息"
                mSearchAdapter.notifyDataSetChanged()
            }else{
                view!!.findViewById<TextView>(R.id.tv_search_tip).text = "最佳匹配"
                mSearchAdapter.addData(phonekookEntry)
            }
        }else if(id == CRMApiUrl.CRM_BIZCARD_DELETEBIZCARD){
            // Repeats the last search so the deleted card disappears without the user typing
            // again.
            mPhonekookPresent.getSearchList(mLastRequestContent)
        }
    }
}
