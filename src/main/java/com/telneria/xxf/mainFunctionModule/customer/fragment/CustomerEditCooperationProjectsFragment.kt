/*
 * Lets the user edit a list of cooperation project names, starting from a content string passed in
 * the arguments that is either a JSON array of items or a delimited name string. setData fills two
 * parallel collections, mList (names only) and the adapter's items, and addStr and the delete
 * callback keep them in step. When both an id and content exist, the presenter is asked which
 * names may be deleted, and onDataSuccessed updates each item's isDelete flag from the reply.
 * Pressing back hands the merged names and the items' JSON to the caller as the fragment result,
 * then pops.
 */
package com.telneria.xxf.mainFunctionModule.customer.fragment

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.rxbinding.RxViewUtils
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.mainFunctionModule.customer.adapter.CustomerEditCooperationProjectsAdapter
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerEditCooperationProjectsItem
import com.telneria.xxf.mainFunctionModule.customer.listener.OnCustomerEditCooperationProjectsListener
import com.telneria.xxf.mainFunctionModule.customer.presenter.CustomerPresenter
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils
import com.telneria.xxf.utils.CRMStringUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.crm_fragment_customer_edit_cooperation_projects.*

class CustomerEditCooperationProjectsFragment: BaseFunctionFragment(), OnCustomerEditCooperationProjectsListener {

    private var mCustomerPresenter = CustomerPresenter()
    override fun initPresenter() {
        addPresenter(mCustomerPresenter)
    }

    companion object {
        /**
         * The three values are stored under the keys ID, CONTENT and ORIGINAL_CONTENT, which
         * initView reads back. A null value falls back to the field's empty default there.
         */
        fun newInstance(id: String? = "", content: String? = "" , originalContent: String? = ""): CustomerEditCooperationProjectsFragment {
            val args = Bundle()
            val customerFragment = CustomerEditCooperationProjectsFragment()
            args.putString("ID", id)
            args.putString("CONTENT", content)
            args.putString("ORIGINAL_CONTENT", originalContent)
            customerFragment.arguments = args
            return customerFragment
        }
    }


    override fun getContentLayoutId(): Int = R.layout.crm_fragment_customer_edit_cooperation_projects
    private var mOriginalContent = ""
    private var mContent = ""
    private var mId = ""

    override fun initView(savedInstanceState: Bundle?) {
        mContent = arguments?.getString("CONTENT", mContent) ?: mContent
        mOriginalContent = arguments?.getString("ORIGINAL_CONTENT", mOriginalContent) ?: mOriginalContent
        mId = arguments?.getString("ID", mId) ?: mId
        rv_view.layoutManager = LinearLayoutManager(context)
        rv_view.adapter = mAdapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        content_count_text.text = "0/$maxContentLength"
        setData()
        // The server check runs only when editing an existing record. With a blank id, setData has
        // already marked every item deletable.
        if(mContent.isNotBlank() && mId.isNotBlank()) mCustomerPresenter.getCustomerAgencyProjectAllowDelete(mList)
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back, R.id.add_to_btn)
        // contentEtString keeps the trimmed text, but the counter shows the untrimmed length: for
        // "ab " it shows 3/30.
        RxViewUtils.textChanges(content_et).subscribe {
            contentEtString = it.toString().trim()
            content_count_text.text =  String.format("%d/$maxContentLength", it.length)
        }
        CRMViewEditUtils.setEditTextCommontFilters(content_et, maxContentLength, false, true)
        // Returning false lets the keyboard's default action still run after addStr.
        content_et?.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                addStr()
            }
            false
        }
    }
    private var contentEtString = ""
    private var mList = arrayListOf<String>()
    // maxContentLength caps the characters of one entry, and maxContentSize caps how many entries
    // the list may hold.
    private var maxContentLength = 30
    private var maxContentSize = 100
    private fun setData(){
        if(mContent.isBlank()) return
        // Items loaded for an existing record (non-blank id) start undeletable until setListDelete
        // updates them from the server reply.
        val showDelete = mId.isBlank()
        var data = arrayListOf<CustomerEditCooperationProjectsItem>()
        val isJson = CRMDataUtils.checkStringWhetherJsonArrayList(mContent)
        if (isJson) {
            try {
                val gson = Gson()
                val array = gson.fromJson<ArrayList<CustomerEditCooperationProjectsItem>>(
                    mContent,
                    object : TypeToken<ArrayList<CustomerEditCooperationProjectsItem>>() {

                    }.type
                )
                // If Gson yields null, data stays empty and the split fallback below runs.
                array?.let { data = it }
                data.forEach {
                    mList.add(it.name)
                    it.isDelete = showDelete
                }
            } catch (e: Exception) {
                data.clear()
            }
        }
        if (data.isEmpty()) {
            try {
                // This replaces mList rather than appending, so names are not doubled when the
                // JSON path produced nothing.
                mList = CRMDataUtils.splitStringName(mContent)
                mList.forEach {
                    data.add(CustomerEditCooperationProjectsItem(it , showDelete))
                }
            } catch (e: Exception) {
                data.clear()
            }
        }
        mAdapter.setNewData(data)
    }

    // Names present in newList become undeletable (isDelete = false) and all others become
    // deletable. An empty reply makes every item deletable.
    private fun setListDelete(newList: ArrayList<String>){
        if (newList.isEmpty()){
            mAdapter.data.forEach {
                it.isDelete = true
            }
        }else{
            mAdapter.data.forEach {
                val delete = newList.contains(it.name)
                it.isDelete = !delete
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    private fun onResultData() {
        hideKeyboard()
        var result = ""
        var jsonResult = ""
        // With no names, both CONTENT and JSON_CONTENT go back as empty strings, so the caller
        // receives a cleared value.
        if (mList.isNotEmpty()) {
            result = CRMDataUtils.mergeCommaStringList(mList)
            jsonResult = Gson().toJson(mAdapter.data)
        }
        val data = Bundle()
        data.putString("CONTENT", result)
        data.putString("JSON_CONTENT", jsonResult)
        setFragmentResult(Activity.RESULT_OK, data)
        pop()
    }

    // Checks run in order: blank, emoji, exact duplicate of a trimmed name, then the 100-item cap.
    // A new name is put at index 0 of both mList and the adapter so their orders match, and it is
    // always deletable.
    private fun addStr() {
        if (contentEtString.trim().isBlank()) {
            ToastUtil.show(UIUtils.getString(R.string.crm_name_please_enter_the_text))
            return
        }
        val telegramEmojiResult = CRMStringUtil.containsEmoji(contentEtString.trim())
        if (telegramEmojiResult){
            ToastUtil.show(String.format(UIUtils.getString(R.string.crm_name_please_enter_the_correct_placeholder),UIUtils.getString(R.string.crm_name_content)))
            return
        }
        if (mList.contains(contentEtString.trim())){
            ToastUtil.show(UIUtils.getString(R.string.crm_name_duplicate_name_please_re_enter))
            return
        }
        if (mList.size >= maxContentSize){
            ToastUtil.show("最大项目数${maxContentSize}")
            return
        }
        mList.add(0, contentEtString.trim())

        mAdapter.addData(0, CustomerEditCooperationProjectsItem( contentEtString.trim() , true))
        content_et.setText("")
        rv_view?.scrollToPosition(0)
    }

    // While the fragment is alive, back always returns the result and consumes the event.
    override fun onBackPressedSupport(): Boolean {
        if (!mFragmentIsDestroy) {
            onResultData()
            return true
        }
        return super.onBackPressedSupport()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.crm_btn_back -> {
                if (!mFragmentIsDestroy) {
                    onResultData()
                }
            }
            R.id.add_to_btn -> {
                addStr()
            }
            else -> {

            }
        }
    }

    override fun onClick(v: View?, i: Int) {
    }

    // The adapter receives this fragment as its listener, so item delete clicks come back to
    // onCustomerEditCooperationProjectsItemDeleteClick.
    private var mAdapter = CustomerEditCooperationProjectsAdapter(this)
    override fun onCustomerEditCooperationProjectsItemDeleteClick(position: Int, item: CustomerEditCooperationProjectsItem?) {
        // Only an explicit isDelete == false blocks removal. A null item still removes the row at
        // position.
        if (item?.isDelete == false){
            ToastUtil.show(UIUtils.getString(R.string.crm_name_cannot_be_deleted))
            return
        }
        mAdapter.remove(position)
        item?.name?.let { mList.remove(it) }
    }

    override fun onDataSuccessed(apiUrl: String?, data: Any?) {
        when(apiUrl){
            CRMApiUrl.CRM_APP_CUSTOMER_AGENCY_PROJECT_ALLOW_DELETE -> {
                // The cast checks only for ArrayList. Any other payload throws, is caught and
                // becomes an empty list, and setListDelete then makes every item deletable.
                val newList: ArrayList<String> = try {
                    data as ArrayList<String>
                }catch (e: Exception){
                    arrayListOf<String>()
                }

                setListDelete(newList)
            }
            else -> {

            }
        }
    }
}
