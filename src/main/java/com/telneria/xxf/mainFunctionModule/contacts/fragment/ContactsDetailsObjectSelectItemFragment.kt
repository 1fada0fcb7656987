/*
 * Shows a paged, searchable list of objects to pick from, and hands the picked item's id and name
 * to the parent fragment. Page 1 is requested on lazy init, on search and on pull-to-refresh, and
 * later pages on load-more. Replies come back through the presenter callbacks and are told apart
 * by two tag strings: refresh replies replace the adapter data and load-more replies append to it.
 * When the SHOW argument is false, no request is made and the empty view shows a no-permission
 * message instead. intoType chooses between the two presenter list calls and between the two
 * module names.
 */
package com.telneria.xxf.mainFunctionModule.contacts.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.recyclerView.SmartRecyclerView
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsPartnerItem
import com.telneria.xxf.mainFunctionModule.contacts.adapter.ContactsDetailsObjectSelectAdapter
import com.telneria.xxf.mainFunctionModule.contacts.presenter.ContactsPresenter
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.crm_fragment_common_list_item.*

class ContactsDetailsObjectSelectItemFragment: BaseFunctionFragment(), OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    companion object {
        /**
         * Arguments are stored under "INTO" and "SHOW" and read back in initView; because isShow
         * defaults to false, a fragment built without it never loads data.
         */
        fun newInstance(intoType: Int,  isShow: Boolean = false): ContactsDetailsObjectSelectItemFragment {
            val fragment = ContactsDetailsObjectSelectItemFragment()
            val bundle = Bundle()
            bundle.putInt("INTO", intoType)
            bundle.putBoolean("SHOW", isShow)
            fragment.arguments = bundle
            return fragment
        }
    }


    private var mContactsDetailsObjectSelectAdapter: ContactsDetailsObjectSelectAdapter? = null
    // Created with the fragment and registered through addPresenter in initPresenter, which is how
    // its results reach onDataSuccessed and the failure callbacks.
    private var mContactsPresenter: ContactsPresenter? = ContactsPresenter()
    private var llEmptyRoot :View? = null
    private var tvEmptyConent : TextView? = null
    // When false, every load path ends in refreshData(null), and the empty text becomes the
    // permission message.
    private var isJurisdictionShow = false
    // A value of 1 selects getAppContactGetObjList and module name 2; any other value selects
    // getAppContactGetObjListTwo and module name 4.
    private var intoType=1
    override fun initPresenter() {
        mContactsPresenter?.let { addPresenter(it) }
    }

    private var searchString = ""
    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_common_list_item
    }

    override fun isSpaceStatusHeight(): Boolean {
        return false
    }

    // The arguments must be read before the adapter is built, because the adapter receives
    // intoType.
    override fun initView(view: Bundle?) {
        setSwipeBackEnable(false)
        arguments?.let {
            isJurisdictionShow = it.getBoolean("SHOW", isJurisdictionShow)
            intoType = it.getInt("INTO", 1)
        }
         mContactsDetailsObjectSelectAdapter =ContactsDetailsObjectSelectAdapter(
        R.layout.crm_adapter_contacts_details_object_select,intoType
    )
        smartRecyclerView.recyclerView.overScrollMode=View.OVER_SCROLL_NEVER
        smartRecyclerView.recyclerView.layoutManager = LinearLayoutManager(context)
        smartRecyclerView.recyclerView.adapter = mContactsDetailsObjectSelectAdapter!!
        // initEventListener looks up ll_empty_root and tv_empty_conent inside this empty view; if
        // it ran before this line, those lookups would yield null and the empty text would never
        // be set.
        mContactsDetailsObjectSelectAdapter?.setEmptyView(R.layout.crm_common_function_empty_layout,smartRecyclerView.recyclerView as ViewGroup)

        mContactsDetailsObjectSelectAdapter?.setEnableLoadMore(true)

        checkIsFullPage()
    }

    // Without permission the list is cleared and the empty view is shown, and no request is sent.
    override fun initLazyData(savedInstanceState: Bundle?) {
        if (!isJurisdictionShow){
            refreshData(null)
            return
        }
        // Always asks for page 1 with the current search text; the refresh tag makes the reply
        // replace the list rather than append to it.
        pageNumber = 1
         if (intoType == 1){
             mContactsPresenter?.getAppContactGetObjList(mRefreshTag,searchString,1, pageSize)
         }else{
             mContactsPresenter?.getAppContactGetObjListTwo(mRefreshTag,searchString,1, pageSize)
         }
    }

    override fun initEventListener() {
         smartRecyclerView.setOnRefreshListener(this@ContactsDetailsObjectSelectItemFragment)

        mContactsDetailsObjectSelectAdapter?.setOnItemChildClickListener(this@ContactsDetailsObjectSelectItemFragment)

        mContactsDetailsObjectSelectAdapter?.setOnLoadMoreListener(this@ContactsDetailsObjectSelectItemFragment, smartRecyclerView.recyclerView)
        llEmptyRoot = mContactsDetailsObjectSelectAdapter?.emptyView?.findViewById(R.id.ll_empty_root)
        tvEmptyConent = mContactsDetailsObjectSelectAdapter?.emptyView?.findViewById(R.id.tv_empty_conent)
        // The permission message is filled with the module name chosen by intoType; otherwise the
        // plain no-data text is shown.
        if (!isJurisdictionShow ){
           var text =  if (intoType == 1) CRMDataUtils.getModuleName(2)
            else  CRMDataUtils.getModuleName(4)
            tvEmptyConent?.text  = String.format(UIUtils.getString(R.string.crm_name_no_permission_for_please_contact_the_administrator),text)
        }else{
            tvEmptyConent?.text  = UIUtils.getString(R.string.crm_name_no_data_available_two)
        }
    }
    // Reattaches the load-more listener; onDataSuccessed calls this after each successful refresh.
    private fun checkIsFullPage(){
        mContactsDetailsObjectSelectAdapter?.setOnLoadMoreListener(this@ContactsDetailsObjectSelectItemFragment, smartRecyclerView.recyclerView)
    }
    // Replies are routed by comparing against these two tags, so they must stay distinct from each
    // other.
    private var mRefreshTag = "CREATE_IM_TYPE"
    private var mLoadMoreTag = "RELOADE_IM_TYPE"
    private  var pageNumber = 1 //当前页码
    private  var pageSize = 20 //每页显示条数

    /* 数据刷新 */
    fun upData(search: String?){
        if (!isJurisdictionShow) {
            refreshData(null)
            return
        }
        // A null search becomes the text "null" through toString, and that text is sent as the
        // search term.
        searchString = search.toString()
        pageNumber = 1
        if (intoType == 1)
            mContactsPresenter?.getAppContactGetObjList(mRefreshTag,searchString,1, pageSize)
        else
            mContactsPresenter?.getAppContactGetObjListTwo(mRefreshTag,searchString,1, pageSize)
    }

    // If data is not an ArrayList, the cast yields null and setNewData receives null. llEmptyRoot
    // is made visible every time, but it only appears when the adapter is showing its empty view.
    private fun refreshData(data: Any?) {
        var refresh: ArrayList<CommonDetailsPartnerItem.Bean.DataBean>? = data as? ArrayList<CommonDetailsPartnerItem.Bean.DataBean>
        mContactsDetailsObjectSelectAdapter?.setNewData(refresh)

        llEmptyRoot?.visibility = View.VISIBLE
    }

    // A missing or empty page calls loadMoreEnd, which stops further paging. Otherwise the items
    // are appended one at a time after the existing rows.
    private fun loadMoreData(data: Any?){
        var loadMore: ArrayList<CommonDetailsPartnerItem.Bean.DataBean>? = data as? ArrayList<CommonDetailsPartnerItem.Bean.DataBean>
        if (loadMore.isNullOrEmpty()) {
            mContactsDetailsObjectSelectAdapter?.loadMoreEnd()
            return
        }
        for (bean in loadMore) {
            mContactsDetailsObjectSelectAdapter?.addData(bean)
        }
    }

    // Scrolls to the top before replacing the data, so a new first page is seen from its start.
    override fun onDataSuccessed(type: String?, data: Any?) {
        if (type == mRefreshTag) {
            smartRecyclerView?.recyclerView?.scrollToPosition(0)
            smartRecyclerView.finishRefresh()
            refreshData(data)
            checkIsFullPage()
        }else
            if (type == mLoadMoreTag) {
                mContactsDetailsObjectSelectAdapter?.loadMoreComplete()
                loadMoreData(data)
            }
    }

    override fun onBusinessFailed(type: String?, code: Int, msg: String?) {
        super.onBusinessFailed(type, code, msg)
        if (type == mRefreshTag) {
            smartRecyclerView.finishRefresh()
        }else
            if (type == mLoadMoreTag) {
                // Rolls the page back so the next load-more asks for the same page again. For
                // example, if page 3 fails, pageNumber returns to 2 and the retry requests 3. The
                // guard keeps pageNumber at 1 or above.
                if (pageNumber > 1) pageNumber -= 1
                mContactsDetailsObjectSelectAdapter?.loadMoreComplete()
            }
    }

    override fun onRequestFailed(type: String?, exception: CommonException?) {
        super.onRequestFailed(type, exception)
        if (type == mRefreshTag) {
             smartRecyclerView.finishRefresh()
        } else  if (type == mLoadMoreTag) {
            if (pageNumber > 1) pageNumber -= 1
            // Unlike a business failure, a request failure marks load-more as failed instead of
            // complete.
            mContactsDetailsObjectSelectAdapter?.loadMoreFail()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resets paging, so the next load-more after a refresh asks for page 2.
        pageNumber = 1
        if (intoType == 1){
            mContactsPresenter?.getAppContactGetObjList(mRefreshTag,searchString,1, pageSize)
        }else{
            mContactsPresenter?.getAppContactGetObjListTwo(mRefreshTag,searchString,1, pageSize)
        }

    }

    override fun onLoadMoreRequested() {
        // The page number is raised before the request: after page 1 has loaded, this asks for
        // page 2.
        pageNumber+=1
        if (intoType == 1){
            mContactsPresenter?.getAppContactGetObjList(mLoadMoreTag,searchString,pageNumber, pageSize)
        }else{
            mContactsPresenter?.getAppContactGetObjListTwo(mLoadMoreTag,searchString,pageNumber, pageSize)
        }
    }

    // position indexes the adapter's current data. id and name may be null, and they are forwarded
    // only when the parent is a ContactsDetailsObjectSelectFragment; under any other parent, a tap
    // does nothing.
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (view?.id) {
            R.id.cl_root -> {
                var id = mContactsDetailsObjectSelectAdapter?.data?.get(position)?.id
                var name =  mContactsDetailsObjectSelectAdapter?.data?.get(position)?.name
                if (parentFragment is ContactsDetailsObjectSelectFragment) {
                    (parentFragment as? ContactsDetailsObjectSelectFragment)?.setResult(id,name,intoType)
                }
            }
        }
    }

    // Overridden with an empty body, so calls to it on this fragment show nothing.
    override fun showLoadingDialog() {}

    override fun onClick(view: View?, id: Int) {
    }
}
